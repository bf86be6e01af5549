/*
 * Click listener that finishes the AddBodyActivity passed to its constructor, closing the
 * body-record screen.
 */
package com.garberia.enjoyhealth.record.add;

import android.view.View;

final class AddBodyFinishListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final AddBodyActivity activity;

	AddBodyFinishListener(AddBodyActivity addbodyactivity) {
		activity = addbodyactivity;
	}
}
