/*
 * Saves one glucose reading for the current family member and returns to RecordMainActivity. The
 * value and date come from AddGluActivity's text views, the meal label picks the during flag, and
 * a fresh id comes from IdGenerator. GlucoseStore writes the record, then the change flag is
 * raised and this screen is finished.
 */
package com.garberia.enjoyhealth.record.add;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.user.Family;

/** 添加血糖记录界面的“保存”按钮事件监听 */
final class AddGluSaveListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		FamilyDaoImpl familyDaoImpl = new FamilyDaoImpl(activity.activity);
		int currentFamilyID = AppSettings.getCurrentFamilyId(activity.activity);
		Family recordFamily = familyDaoImpl.getById(currentFamilyID);
		
		Glucose glucose = new Glucose();
		// Float.valueOf parses the shown value, so "5.6" gives 5.6f; non-numeric text throws
		// NumberFormatException before anything is saved.
		glucose.setGlu(Float.valueOf(activity.glucoseValue.getText().toString()));//设置血糖值
		glucose.setRecordDate(activity.timeValue.getText().toString() + ":00");//设置日期
		glucose.setGluID(IdGenerator.generateId());
		
		// The label is compared with the string resources themselves, so it has to match their
		// text exactly to select a during value.
		String tempString = activity.mealValue.getText().toString();
		// During is 1 for the before-meal (fasting) label and 0 for after-meal, as the list, chart
		// and pies read it; any other label leaves it unset.
		if (tempString.equals(activity.getString(R.string.string_after_meal))) {
			glucose.setDuring(0);//饭后血糖
		} else if (tempString.equals(activity.getString(R.string.string_before_meal))) {
			glucose.setDuring(1);//饭前血糖
		}
		
		glucose.setFamilyID(recordFamily.getFamilyId());
		GlucoseStore glucoseStore = new GlucoseStore(activity.activity);
		glucoseStore.save(glucose);

		// Raising the change flag with 2, opening RecordMainActivity and finishing is the same
		// closing sequence the other save listeners use.
		activity.config.notifyRecordChanged(2);
		activity.startActivity(new Intent(activity.context,RecordMainActivity.class));
		activity.overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
		activity.finish();
	}

	final AddGluActivity activity;

	AddGluSaveListener(AddGluActivity addglurecordactivity) {
		activity = addglurecordactivity;
	}
}
