/*
 * Finishes the ChooseAddActivity passed to its constructor, closing the measurement-type menu when
 * the button is tapped.
 */
package com.garberia.enjoyhealth.record.add;

import android.view.View;

final class ChooseAddFinishListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final ChooseAddActivity activity;

	ChooseAddFinishListener(ChooseAddActivity chooseactivity) {
		activity = chooseactivity;
	}
}
