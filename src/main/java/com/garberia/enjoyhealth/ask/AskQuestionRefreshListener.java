/*
 * Shows AskQuestionActivity's pop-up menu when the attached view is clicked.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskQuestionRefreshListener implements View.OnClickListener {
	final AskQuestionActivity activity;

	AskQuestionRefreshListener(AskQuestionActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view){
		activity.showPopMenu();
	}
}
