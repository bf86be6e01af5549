/*
 * Click listener that opens the reset dialog only when config holds a non-null, non-empty symptom
 * selection, and otherwise shows the empty-selection toast.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ui.ToastUtil;

final class SubmitSymptomsListener implements View.OnClickListener {
	
	final MXMySymptomListActivity activity;
	
	SubmitSymptomsListener(MXMySymptomListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(activity.config.getSelectedSymptoms() != null && activity.config.getSelectedSymptoms().size() != 0) {
			activity.showResetDialog();
		}
		else {
			ToastUtil.show(activity.context, R.string.toast_symptom_empty);
		}
	}
}
