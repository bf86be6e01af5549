/*
 * Lets messages sent from any thread run setupTabs on the looper the handler was created with,
 * right after super.dispatchMessage runs any callback or handleMessage.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.os.Handler;
import android.os.Message;

/**
 * Every message rebuilds the screen through setupTabs.
 */
final class UARecordMainHandler extends Handler {
	final UARecordMainActivity activity;

	UARecordMainHandler(UARecordMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message message) {
		super.dispatchMessage(message);
		activity.setupTabs();
	}

}
