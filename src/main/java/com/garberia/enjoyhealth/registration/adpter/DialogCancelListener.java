/*
 * Handles the negative button of the cancel dialog by only closing it; no order request is made.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.DialogInterface;

final class DialogCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final PendingAppointmentAdapter adapter;

	DialogCancelListener(PendingAppointmentAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 取消对话框
		dialog.cancel();
	}
}
