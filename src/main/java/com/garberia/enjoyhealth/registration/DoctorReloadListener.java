/*
 * Click listener that hands its activity to the static RegistrationSelectDoctorActivity.reload,
 * which does the reloading, and keeps no other state.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

final class DoctorReloadListener implements View.OnClickListener {
	final RegistrationSelectDoctorActivity activity;

	DoctorReloadListener(RegistrationSelectDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		RegistrationSelectDoctorActivity.reload(activity);
	}
}
