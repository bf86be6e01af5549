/*
 * Main-thread handler for the activity's message codes: 6 redraws both device lists, 5 ends the
 * scan window with a timeout status and shows whichever sections have entries, 4 calls printer.e()
 * when h() returns 0, and 1 is ignored. It is built with the default constructor in onCreate, so
 * it runs on the thread that created it.
 */
package com.garberia.enjoyhealth.btprint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class PrintHandler extends Handler {
	final BTPrintActivity activity;

	PrintHandler(BTPrintActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 6:
			activity.newDeviceAdapter.notifyDataSetChanged();
			activity.pairedDeviceAdapter.notifyDataSetChanged();
			break;
		case 5:
			if ((this.activity.printer != null)
					&& (this.activity.printer.h() == 0))
				this.activity.printer.e();
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.statusText.setText(this.activity
					.getString(R.string.connection_timeout));
			if (this.activity.pairedDevices.size() == 0) {
				this.activity.pairedLayout.setVisibility(View.GONE);
			} else {
				this.activity.pairedLayout.setVisibility(View.VISIBLE);
			}
			if (this.activity.newDevices.size() == 0) {
				this.activity.newDeviceLayout.setVisibility(View.GONE);
			} else {
				this.activity.newDeviceLayout.setVisibility(View.VISIBLE);
			}
			// For example, two paired entries and no new ones show only the paired section and
			// hide the empty view, while none in both lists shows only the empty view.
			if ((this.activity.pairedDevices.size() == 0)
					&& (this.activity.newDevices.size() == 0)) {
				this.activity.emptyView.setVisibility(View.VISIBLE);
			} else {
				this.activity.emptyView.setVisibility(View.GONE);
			}
			break;
		case 4:
			if ((this.activity.printer != null)
					&& (this.activity.printer.h() == 0)) {
				this.activity.printer.e();
			}
			
			break;
		case 1:
			// connection state changes (arg1) are not handled
			return;
		}
	}
}
