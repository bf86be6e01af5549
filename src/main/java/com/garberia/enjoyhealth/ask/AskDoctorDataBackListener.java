/*
 * Click listener that finishes the owning doctor-data activity, which closes that screen.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskDoctorDataBackListener implements View.OnClickListener {

	final AskDoctorDataActivity activity;

	AskDoctorDataBackListener(AskDoctorDataActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
