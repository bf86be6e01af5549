/*
 * Handler for the body-area screen: a message whose what is 3 closes the loading dialog, and any
 * other code is ignored before the base handling runs.
 */
package com.garberia.enjoyhealth.diagnose;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.dialog.LoadingDialogHelper;

final class BodyAreaHandler extends  Handler{
	final MXBodyAreaActivity activity;

	BodyAreaHandler(MXBodyAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			LoadingDialogHelper.dismissLoading();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
};
