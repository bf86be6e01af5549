/*
 * Click listener that finishes the owning ask-a-doctor activity, which closes that screen.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskDoctorBackListener implements View.OnClickListener {

	final AskDoctorActivity activity;

	AskDoctorBackListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
