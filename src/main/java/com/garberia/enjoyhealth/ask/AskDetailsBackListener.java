/*
 * Click listener that finishes the owning details activity when its view is tapped, which closes
 * that screen.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskDetailsBackListener implements View.OnClickListener {

	final AskDetailsActivity activity;

	AskDetailsBackListener(AskDetailsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
