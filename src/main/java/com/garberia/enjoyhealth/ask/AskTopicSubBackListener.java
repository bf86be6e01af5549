/*
 * Click listener that finishes the owning sub-topic activity, which closes that screen.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskTopicSubBackListener implements View.OnClickListener {

	final AskTopicSubActivity activity;

	AskTopicSubBackListener(AskTopicSubActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
