/*
 * Closes the AskMainActivity screen by calling finish on it when the attached view is clicked.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskMainFinishListener implements View.OnClickListener {
	final AskMainActivity activity;
	AskMainFinishListener(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view){
		activity.finish();
	}
}
