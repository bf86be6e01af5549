/*
 * Click handler for the result screen's back button that finishes the activity without saving the
 * record shown.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.view.View;

final class UAResultCloseListener implements View.OnClickListener {
	final UAResultActivity activity;

	UAResultCloseListener(UAResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
