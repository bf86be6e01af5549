/*
 * Runs on the handler's thread and calls back into RecordMainActivity. Message 1 reloads the
 * family list. Message 2 redraws and then reloads. Message 0 saves an Integer family id from obj
 * if present, rereads all members, reselects the current member and redraws.
 */
package com.garberia.enjoyhealth.record;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;

final class RecordMainHandler extends Handler {
	final RecordMainActivity activity;

	RecordMainHandler(RecordMainActivity recordMainActivity) {
		activity = recordMainActivity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadFamilies();
			break;
		case 2:
			activity.onPostInit();
			activity.loadFamilies();
			break;
		case 0:
			if (msg.obj != null) {
				AppSettings.setCurrentFamilyId(activity.activity, ((Integer) msg.obj).intValue());
			}
			activity.families = new FamilyDaoImpl(activity.activity).getAll();
			activity.initAnimFromIntent();
			activity.onPostInit();
			break;
		}
	}
}
