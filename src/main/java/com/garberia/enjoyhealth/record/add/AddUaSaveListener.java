package com.garberia.enjoyhealth.record.add;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.entity.user.Family;

/** 添加尿酸界面的“保存”按钮事件监听 */
final class AddUaSaveListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		FamilyDaoImpl familyDaoImpl = new FamilyDaoImpl(activity.activity);
		int currentFamilyID = AppSettings.getCurrentFamilyId(activity.activity);
		// Assumes the current family id resolves to a stored family, whose id tags the record.
		Family recordFamily = familyDaoImpl.getById(currentFamilyID);
		
		UricAcid uricAcid = new UricAcid();
		// The value text must parse as a float, e.g. "0.28" becomes 0.28f.
		uricAcid.setUA(Float.valueOf(activity.valueText.getText().toString()));
		// ":00" adds seconds to the picker's date text.
		uricAcid.setRecordDate(activity.dateText.getText().toString() + ":00");
		uricAcid.setFamilyID(recordFamily.getFamilyId());
		// Every save gets a fresh id, so repeated taps store separate records.
		uricAcid.setUAID(IdGenerator.generateId());
		
		UricAcidStore uricAcidStore = new UricAcidStore(activity.activity);
		uricAcidStore.save(uricAcid);
		
		activity.config.notifyRecordChanged(2);
		// After saving, the record list opens and this screen closes.
		activity.startActivity(new Intent(activity.context,RecordMainActivity.class));
		activity.overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
		activity.finish();
		Log.v("test", "---->尿酸");
	}

	final AddUaActivity activity;

	AddUaSaveListener(AddUaActivity adduarecordactivity) {
		activity = adduarecordactivity;
	}
}
