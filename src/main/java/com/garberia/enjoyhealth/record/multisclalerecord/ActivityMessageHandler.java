/*
 * Handles the record screen's refresh messages: 0 reloads the family from Config, and 2 reloads
 * the record lists and the chart.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.os.Handler;
import android.os.Message;

final class ActivityMessageHandler extends Handler {
	final MultiScaleRecordMainActivity activity;

	ActivityMessageHandler(MultiScaleRecordMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) 
	{
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 0:
		{
			activity.loadFamilyInfo();

			// With pendingRefresh set, case 0 clears it and falls through into case 2's reload.
			if (activity.pendingRefresh) {
				activity.pendingRefresh = false;

			} else {
				break;
			}
		}
		case 2: {
			activity.loadRecords();

			break;
		}
		}

	}
}
