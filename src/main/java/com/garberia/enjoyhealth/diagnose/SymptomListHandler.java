/*
 * Handler for the symptom list screen. On message 3 it closes the loading dialog, copies the
 * symptom map from config into the activity, then loads the symptoms; other codes are ignored.
 */
package com.garberia.enjoyhealth.diagnose;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.dialog.LoadingDialogHelper;

final class SymptomListHandler extends Handler {
	
	final MXSymptomListActivity activity;
	
	SymptomListHandler(MXSymptomListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			LoadingDialogHelper.dismissLoading();
			activity.symptomMap = activity.config.getSymptomMap();
			activity.loadSymptoms();
			break;
		default:
			break;
	}
	super.handleMessage(msg);
	}
    
}
