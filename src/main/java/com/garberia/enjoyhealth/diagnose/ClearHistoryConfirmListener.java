package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {
	
	final MXHistoryListActivity activity;
	
	ClearHistoryConfirmListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Reloads data first, then dismisses the activity's stored dialog.
		activity.reloadData();
		activity.dialog.dismiss(); 
	}
	
}
