/*
 * Click listener that finishes the AddActivity given to its constructor, closing that screen when
 * tapped.
 */
package com.garberia.enjoyhealth.record.add;

import android.view.View;

final class AddActivityFinishListener implements View.OnClickListener {

	AddActivityFinishListener(AddActivity addactivity) {

		activity = addactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final AddActivity activity;
}
