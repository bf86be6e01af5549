package com.garberia.enjoyhealth.record.uarecord;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.record.add.AddActivity;

/**
 * Opens AddActivity to enter a new record.
 */
final class UARecordMainAddListener implements android.view.View.OnClickListener {
	final UARecordMainActivity activity;

	UARecordMainAddListener(UARecordMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent about = new Intent(activity, AddActivity.class);
		activity.startActivity(about);
		// Enter and exit animations are passed as raw resource ids.
		activity.overridePendingTransition(0x7f040006, 0x7f040000);
	}
}
