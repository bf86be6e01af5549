/*
 * Back-button listener set in onPreInit; a click runs the activity's finish(), which also stops
 * the timer and releases the printer.
 */
package com.garberia.enjoyhealth.btprint;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener {
	final BTPrintActivity activity;

	FinishClickListener(BTPrintActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}

}
