package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class OpenBodyAreaListener implements View.OnClickListener {
	
	// 打开身体部位
	final MXMySymptomListActivity activity;
	
	OpenBodyAreaListener(MXMySymptomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// keepSymptomSelection is already 1 when MXBodyAreaActivity starts, so the symptom list
		// keeps the stored selection; this screen is not finished.
		MXBodyAreaActivity.keepSymptomSelection = 1;
		activity.startActivity(new Intent(activity, MXBodyAreaActivity.class));
		activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
	}
	
}
