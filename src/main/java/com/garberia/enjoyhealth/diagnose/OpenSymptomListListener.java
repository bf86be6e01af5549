package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

final class OpenSymptomListListener implements View.OnClickListener {
	
	// 打开症状字典
	final MXMySymptomListActivity activity;
	
	OpenSymptomListListener(MXMySymptomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Finishes this screen, uncovering the symptom dictionary it was opened from.
		activity.finish();
	}
}
