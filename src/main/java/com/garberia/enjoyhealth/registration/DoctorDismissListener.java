/*
 * A dialog button listener for the doctor screen; any press dismisses the dialog it belongs to and
 * leaves the activity untouched.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class DoctorDismissListener implements DialogInterface.OnClickListener {
	final RegistrationSelectDoctorActivity activity;

	DoctorDismissListener(RegistrationSelectDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
