package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskDoctorActionListener implements View.OnClickListener {

	final AskDoctorActivity activity;

	AskDoctorActionListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	/**
	 * All work is delegated to showConfirmDialog; nothing happens here directly.
	 */
	public final void onClick(View view) {
		AskDoctorActivity.showConfirmDialog(activity);
	}
}
