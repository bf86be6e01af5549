/*
 * Click listener that asks the ask-a-doctor activity to show its pop-up menu. It keeps no state of
 * its own.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskDoctorRefreshListener implements View.OnClickListener {

	final AskDoctorActivity activity;

	AskDoctorRefreshListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showPopMenu();
	}
}
