/*
 * Click listener that asks the sub-topic activity to show its pop-up menu. It keeps no state.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskTopicSubRefreshListener implements View.OnClickListener {

	final AskTopicSubActivity activity;

	AskTopicSubRefreshListener(AskTopicSubActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showPopMenu();
	}
}
