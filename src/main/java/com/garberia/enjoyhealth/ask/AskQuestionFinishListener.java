/*
 * Closes the AskQuestionActivity screen when the attached view is clicked.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskQuestionFinishListener implements android.view.View.OnClickListener {
	final AskQuestionActivity activity;
	AskQuestionFinishListener(AskQuestionActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view){
		activity.finish();
	}
}
