package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {
	
	final MXHistoryListActivity activity;
	
	ClearHistoryConfirmListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Clears the history first, then dismisses the activity's stored dialog.
		activity.clearHistory();
		activity.dialog.dismiss(); 
	}
	
}
