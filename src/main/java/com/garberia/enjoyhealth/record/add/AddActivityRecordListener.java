/*
 * Handles the record button on AddActivity and branches on its currentSide field. On side 0 it
 * builds a blood-pressure record from the on-screen text and hands it to BPResultActivity without
 * saving it here. On any other side it builds a body record from the current family member plus
 * the entered weight, saves it through BodyDaoImpl, raises the change flag and closes the screen.
 */
package com.garberia.enjoyhealth.record.add;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.bprecord.BPResultActivity;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AgeUtil;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;

/**
 * 添加记录界面的“记录”按钮事件监听
 * 
 */
final class AddActivityRecordListener implements View.OnClickListener {

	AddActivityRecordListener(AddActivity addactivity) {
		activity = addactivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.currentSide == 0) {
			RecordBP recordBP = new RecordBP();
			// The systolic field holds both pressures as "sbp/dbp", so "120/80" splits into 120
			// and 80. Text without a slash makes sArray[1] throw ArrayIndexOutOfBoundsException,
			// and non-numeric parts throw NumberFormatException.
			String[] sArray = activity.systolicValue.getText().toString().split("/");
			recordBP.setSbp(Integer.valueOf(sArray[0]));// 收缩压
			recordBP.setDbp(Integer.valueOf(sArray[1]));// 舒张压
			// Heart rate comes from pulseValue and the date from bpTimeValue, with ":00" added
			// as seconds.
			recordBP.setHr(Integer.valueOf(activity.pulseValue.getText().toString()));
			recordBP.setRecordDate(activity.bpTimeValue.getText().toString() + ":00");
			Intent intent = new Intent(activity.context, BPResultActivity.class);
			// Flag 1 and the BPFromAddActivity extra carry the unsaved record to the result
			// screen; unlike the body branch, this branch does not finish the activity.
			intent.putExtra("Flag", 1);
			intent.putExtra("BPFromAddActivity", recordBP);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.translate_right_in,
					R.anim.translate_left_out);
		} else {
			// 体征
			FamilyDaoImpl familyDaoImpl = new FamilyDaoImpl(activity.activity);
			int currentFamilyID = AppSettings.getCurrentFamilyId(activity.activity);
			// Age, gender, height, hipline and waistline come from the stored family record, not
			// from this screen; only the weight and the date are taken from the inputs.
			Family recordFamily = familyDaoImpl.getById(currentFamilyID);
			
			BodyDB bodyDB = new BodyDB();
			bodyDB.setAge(AgeUtil.getAge(recordFamily.getBirthday()));
			bodyDB.setFamilyID(recordFamily.getFamilyId());
			bodyDB.setGender(recordFamily.getGender());
			bodyDB.setHeight(recordFamily.getHeight());
			bodyDB.setHipline(recordFamily.getHipline());
			bodyDB.setRecordDate(activity.bodyTimeValue.getText().toString() + ":00");
			bodyDB.setWaistline(recordFamily.getWaistline());
			// Non-numeric weight text throws NumberFormatException here, before anything is saved.
			bodyDB.setWeight(Float.valueOf(activity.weightValue.getText()
					.toString()));
			BodyDaoImpl bodyDao = new BodyDaoImpl(activity.activity);
			bodyDao.save(bodyDB);

			// Raising the change flag with 2 and then finishing is the same closing sequence the
			// other save listeners in this package use.
			activity.config.notifyRecordChanged(2);
			activity.finish();
		}
	}

	final AddActivity activity;
}
