/*
 * Closes the delete confirmation through activity.dialog, the field showDeleteDialog set, rather
 * than the dialog argument; nothing is deleted.
 */
package com.garberia.enjoyhealth.user.family;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

	final FamilyMainActivity activity;

	CancelDialogListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.dialog.dismiss();
	}

}
