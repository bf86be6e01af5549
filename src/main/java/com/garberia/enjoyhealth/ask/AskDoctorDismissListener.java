/*
 * Dialog button handler whose only effect is to dismiss the dialog it was clicked in. The ask
 * screen underneath is left unchanged.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskDoctorDismissListener implements DialogInterface.OnClickListener {

	final AskDoctorActivity activity;

	AskDoctorDismissListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
