/*
 * Click handler that finishes the main record screen, with no saving or other cleanup.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.view.View;

final class UARecordMainCloseListener implements android.view.View.OnClickListener {
	final UARecordMainActivity activity;

	UARecordMainCloseListener(UARecordMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
