/*
 * Saves a body-measurement record for the family member held by AddBodyActivity, or sends the user
 * to complete that member's profile first. The record takes age, gender, height, hipline and
 * waistline from the member and the date and weight from the screen. It is written through
 * BodyDaoImpl, then RecordMainActivity is opened and this screen is finished.
 */
package com.garberia.enjoyhealth.record.add;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.util.common.AgeUtil;
import com.garberia.util.entity.record.BodyDB;

/** 体征记录的保存按钮监听 */
final class AddBodySaveListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		// A save needs a birthday that is not null, not empty and not the literal text "null", and
		// height, weight, waistline and hipline all above zero; one zero value sends the user to
		// AddUserActivity instead. The weight checked here is the member's stored weight, while
		// the saved weight comes from weightValue.
		if (activity.currentFamily.getBirthday() != null&& !activity.currentFamily.getBirthday().equals("")
				&& !activity.currentFamily.getBirthday().equals("null")
				&& activity.currentFamily.getHeight() > 0 
				&& activity.currentFamily.getWeight() > 0
				&& activity.currentFamily.getWaistline() > 0
				&& activity.currentFamily.getHipline() > 0) {
			BodyDB bodyDB = new BodyDB();

			// This repeats the birthday check the outer condition has already passed, so age is
			// always set in this branch.
			if (activity.currentFamily.getBirthday() != null && !activity.currentFamily.getBirthday().equals("null") && !activity.currentFamily.getBirthday().equals("")) {
				bodyDB.setAge(AgeUtil.getAge(activity.currentFamily.getBirthday()));
			}
			bodyDB.setFamilyID(activity.currentFamily.getFamilyId());
			bodyDB.setGender(activity.currentFamily.getGender());
			bodyDB.setHeight(activity.currentFamily.getHeight());
			bodyDB.setHipline(activity.currentFamily.getHipline());
			// The record date is timeValue's text plus ":00", and the weight is parsed from
			// weightValue's text.
			bodyDB.setRecordDate(activity.timeValue.getText().toString() + ":00");
			bodyDB.setWaistline(activity.currentFamily.getWaistline());
			// Non-numeric weight text throws NumberFormatException here, before the DAO is
			// reached.
			bodyDB.setWeight(Float.valueOf(activity.weightValue.getText().toString()));
			BodyDaoImpl bodyDao = new BodyDaoImpl(activity.activity);
			bodyDao.save(bodyDB);

			activity.config.notifyRecordChanged(2);// 重置记录状态变量
			activity.startActivity(new Intent(activity.context,
							RecordMainActivity.class));
			activity.overridePendingTransition(R.anim.translate_right_in,
					R.anim.translate_left_out);
			// finish() comes after starting RecordMainActivity, so this form is removed once the
			// records screen is on its way.
			activity.finish();
		} else {
			// 否则--跳转到用户信息录入界面去完善信息
			Intent intent = new Intent(activity, AddUserActivity.class);
			// AddUserActivity receives isAdd false, isAddBody and isFinishAllInfo true, and the
			// member id. Unlike the save path, this screen is not finished, so it stays beneath
			// the profile screen.
			intent.putExtra("isAdd", false);
			intent.putExtra("isAddBody", true);
			intent.putExtra("id", activity.currentFamily.getFamilyId());
			intent.putExtra("isFinishAllInfo", true);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.translate_right_in,
					R.anim.translate_left_out);
		}
	}

	AddBodySaveListener(AddBodyActivity addbodyactivity) {
		activity = addbodyactivity;
	}

	final AddBodyActivity activity;
}
