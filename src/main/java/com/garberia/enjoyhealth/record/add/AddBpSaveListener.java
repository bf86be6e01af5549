/*
 * Builds a blood-pressure record from AddBpActivity's inputs, tags it with the current family
 * member's id, and hands it to BPResultActivity. Nothing is written to storage here. The form
 * screen is finished once the result screen has been started.
 */
package com.garberia.enjoyhealth.record.add;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.bprecord.BPResultActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;

/** 添加血压界面的“保存”按钮事件监听 */
final class AddBpSaveListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// 血压
		FamilyDaoImpl familyDaoImpl = new FamilyDaoImpl(activity.activity);
		int currentFamilyID = AppSettings.getCurrentFamilyId(activity.activity);
		// The member is found through the id kept in AppSettings and is used only for its id,
		// which goes onto the record below.
		Family recordFamily = familyDaoImpl.getById(currentFamilyID);
		
		RecordBP recordBP = new RecordBP();
		// The same "sbp/dbp" text format as the add screen: "130/85" gives sbp 130 and dbp 85. A
		// missing slash or non-numeric text throws before the intent is built.
		String[] sArray = activity.systolicValue.getText().toString().split("/");
		recordBP.setSbp(Integer.valueOf(sArray[0]));// 收缩压
		recordBP.setDbp(Integer.valueOf(sArray[1]));// 舒张压
		recordBP.setHr(Integer.valueOf(activity.pulseValue.getText().toString()));
		recordBP.setRecordDate(activity.timeValue.getText().toString() + ":00");
		recordBP.setFamilyId(recordFamily.getFamilyId());

		Intent intent = new Intent(activity.context, BPResultActivity.class);
		// BPResultActivity receives Flag 1 together with the BPFromAddActivity extra, which
		// carries the record.
		intent.putExtra("Flag", 1);
		intent.putExtra("BPFromAddActivity", recordBP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.translate_right_in,
				R.anim.translate_left_out);
		activity.finish();
	}

	final AddBpActivity activity;

	AddBpSaveListener(AddBpActivity addbpactivity) {
		activity = addbpactivity;
	}
}
