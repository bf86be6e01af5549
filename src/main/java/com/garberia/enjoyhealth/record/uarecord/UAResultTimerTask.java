package com.garberia.enjoyhealth.record.uarecord;

import android.os.Message;

import java.util.TimerTask;

// Periodically asks the result screen to position its level marker
final class UAResultTimerTask extends TimerTask {
	final UAResultActivity activity;

	UAResultTimerTask(UAResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs on the timer thread; handing off to refreshHandler moves the UI work to the
		// handler's thread.
		Message message = new Message();
		// UAResultHandler ignores any other code.
		message.what = 1;
		activity.refreshHandler.sendMessage(message);
	}
}
