/*
 * Closes the booking-rule screen on a click and asks for the slide_in_left and slide_out_right
 * animations right after finish, so that pair plays for this exit.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class BookingRuleFinishListener implements View.OnClickListener {
	final RegistrationBookingRuleActivity activity;

	BookingRuleFinishListener(RegistrationBookingRuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}
}
