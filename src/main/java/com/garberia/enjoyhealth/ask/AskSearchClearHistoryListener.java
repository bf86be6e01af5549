package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskSearchClearHistoryListener implements View.OnClickListener {

	final AskSearchActivity activity;

	AskSearchClearHistoryListener(AskSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * All work is delegated to confirmClearHistory; this listener holds no state.
	 */
	public final void onClick(View view) {
		AskSearchActivity.confirmClearHistory(activity);
	}
}
