/*
 * Cancel-button listener for the history screen's dialogs; it only dismisses the dialog the
 * activity currently holds and deletes nothing.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class HistoryCancelListener implements DialogInterface.OnClickListener {
	final MXHistoryListActivity activity;

	HistoryCancelListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
	}
};
