/*
 * The number is read from activity.telephone at click time rather than at construction.
 * ACTION_CALL starts the call at once without showing the dialer first.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Closes the call dialog, then dials the number showCallDialog kept in activity.telephone.
 */
final class DoctorCallConfirmListener implements DialogInterface.OnClickListener {
	final RegistrationSelectDoctorActivity activity;

	DoctorCallConfirmListener(RegistrationSelectDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.telephone)));
	}
}
