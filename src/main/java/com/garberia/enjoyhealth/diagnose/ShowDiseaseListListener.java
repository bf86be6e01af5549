package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ui.ToastUtil;

final class ShowDiseaseListListener implements View.OnClickListener {
	
	// 显示疾病列表
	final MXMySymptomListActivity activity;
	
	ShowDiseaseListListener(MXMySymptomListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Null and empty selections show the same toast; only a non-empty selection opens the
		// disease list, started from activity.
		if(activity.config.getSelectedSymptoms() != null) {
			if(activity.config.getSelectedSymptoms().size() != 0) {
				Intent intent = new Intent(activity.activity, MXDiseaseListActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			}
			else {
				ToastUtil.show(activity.context, R.string.toast_symptom_none);
			}
		}
		else {
			ToastUtil.show(activity.context, R.string.toast_symptom_none);
		}
	}
}
