/*
 * On every message, reruns the activity's initAnimFromIntent and then onPostInit, after any
 * callback or handleMessage that super.dispatchMessage runs.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.os.Handler;
import android.os.Message;

final class ChatPieRefreshHandler extends Handler {
	final ChatPieActivity activity;

	ChatPieRefreshHandler(ChatPieActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message message) {
		super.dispatchMessage(message);
		activity.initAnimFromIntent();
		activity.onPostInit();
	}
}
