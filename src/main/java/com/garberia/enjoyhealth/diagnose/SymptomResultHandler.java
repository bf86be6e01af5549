/*
 * Handler that replaces dispatchMessage, so each message skips callbacks and handleMessage and
 * only passes obj to updateEmptyState as a symptom map.
 */
package com.garberia.enjoyhealth.diagnose;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

final class SymptomResultHandler extends Handler {
	
	final MXMySymptomListActivity activity;
	
	SymptomResultHandler(MXMySymptomListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void dispatchMessage(Message msg) {
		activity.updateEmptyState((Map<String, List<String>>) msg.obj);
	}
	
}
