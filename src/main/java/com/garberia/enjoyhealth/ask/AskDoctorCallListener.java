/*
 * Dialog button handler that dismisses its dialog and then starts an ACTION_CALL intent for a
 * fixed tel: URI, which places the call from the ask-a-doctor activity.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class AskDoctorCallListener implements DialogInterface.OnClickListener {

	final AskDoctorActivity activity;

	AskDoctorCallListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		Intent intent = new Intent("android.intent.action.CALL", Uri
				.parse("tel:4000000000"));
		activity.startActivity(intent);
	}
}
