/*
 * Click listener that asks the details activity to show its pop-up menu. It keeps no state of its
 * own.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskDetailsRefreshListener implements View.OnClickListener {

	final AskDetailsActivity activity;

	AskDetailsRefreshListener(AskDetailsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showPopMenu();
	}
}
