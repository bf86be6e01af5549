/*
 * Closes the notice dialog from showNoticeDialog through activity.dialog, the field that holds
 * whichever dialog was shown last.
 */
package com.garberia.enjoyhealth.user.family;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final FamilyMainActivity activity;
	
	DismissDialogListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.dialog.dismiss();
	}
}
