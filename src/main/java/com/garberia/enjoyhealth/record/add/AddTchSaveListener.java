package com.garberia.enjoyhealth.record.add;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.user.Family;

/** 添加胆固醇记录界面的保存按钮事件监听 */
final class AddTchSaveListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		FamilyDaoImpl familyDaoImpl = new FamilyDaoImpl(activity.activity);
		int currentFamilyID = AppSettings.getCurrentFamilyId(activity.activity);
		// Assumes the current family id resolves to a stored family, whose id tags the record.
		Family recordFamily = familyDaoImpl.getById(currentFamilyID);
		
		Cholesterol cholesterol = new Cholesterol();
		// The value text must parse as a float, e.g. "3.98" becomes 3.98f.
		cholesterol.setTCH(Float.valueOf(activity.valueText.getText().toString()));
		// ":00" adds seconds to the picker's date text.
		cholesterol.setRecordDate(activity.dateText.getText().toString() + ":00");
		cholesterol.setTCHID(IdGenerator.generateId());
		cholesterol.setFamilyID(recordFamily.getFamilyId());
		CholesterolStore cholesterolStore = new CholesterolStore(activity.activity);
		cholesterolStore.save(cholesterol);

		activity.config.notifyRecordChanged(2);
		// After saving, the record list opens and this screen closes.
		activity.startActivity(new Intent(activity.context,RecordMainActivity.class));
		activity.overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
		activity.finish();
		Log.v("test", "---->胆固醇");
	}

	final AddTchActivity activity;

	AddTchSaveListener(AddTchActivity addtchrecordactivity) {
		activity = addtchrecordactivity;
	}
}
