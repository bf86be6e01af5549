package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class SearchHistoryToggleListener implements View.OnClickListener {
	
	final MXSearchActivity activity;
	
	SearchHistoryToggleListener(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The clear-history dialog is built in the activity; this only forwards the click.
		activity.showClearHistoryDialog();
	}
	
}
