/*
 * Closes the doctor screen on a click and asks for the slide_in_left and slide_out_right
 * animations right after finish, so they apply to this exit.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class DoctorFinishListener implements View.OnClickListener {
	final RegistrationSelectDoctorActivity activity;

	DoctorFinishListener(RegistrationSelectDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}
}
