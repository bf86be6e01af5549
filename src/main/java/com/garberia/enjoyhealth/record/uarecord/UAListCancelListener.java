/*
 * Dialog button handler that dismisses the list activity's stored dialog field, not the dialog
 * passed to onClick.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.content.DialogInterface;

final class UAListCancelListener implements DialogInterface.OnClickListener {
	final UAListActivity activity;

	UAListCancelListener(UAListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
	}
}
