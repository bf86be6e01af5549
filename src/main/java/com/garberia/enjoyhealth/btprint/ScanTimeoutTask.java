/*
 * Runs once on the Timer thread 15 seconds after onPostInit and only posts message 5, leaving the
 * view changes to PrintHandler.
 */
package com.garberia.enjoyhealth.btprint;

import android.os.Message;

import java.util.TimerTask;

final class ScanTimeoutTask extends TimerTask {
	final BTPrintActivity activity;

	ScanTimeoutTask(BTPrintActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Message message = new Message();
		message.what = 5;
		this.activity.handler.sendMessage(message);
	}

}
