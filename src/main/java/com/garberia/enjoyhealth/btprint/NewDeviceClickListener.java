/*
 * Handles a tap on a newly found device: it marks that row as the only selection across both
 * lists, then, if the printer's checks allow, starts a connection to that device's address.
 */
package com.garberia.enjoyhealth.btprint;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.garberia.enjoyhealth.btprint.device.DeviceInfo;

final class NewDeviceClickListener implements OnItemClickListener {
	final BTPrintActivity activity;

	NewDeviceClickListener(BTPrintActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.connectLayout.setVisibility(View.VISIBLE);
		activity.pairedDeviceAdapter.setSelectedPosition(-1);
		activity.pairedDeviceAdapter.notifyDataSetChanged();
		// Selection moves before the printer checks, so the dot changes even when a() is false or
		// g() returns 2 and no connection starts.
		activity.newDeviceAdapter.setSelectedPosition(position);
		activity.newDeviceAdapter.notifyDataSetChanged();
		if (!activity.printer.a()) {
			activity.printer.b();
			return;
		}
		if (activity.printer.g() == 2)
			return;
		if (activity.printer.h() == 0) {
			Message message = new Message();
			message.what = 4;
			activity.handler.sendMessage(message);
		}
		// The adapter wraps this same newDevices list, so the tapped position indexes it directly.
		String address = ((DeviceInfo) activity.newDevices.get(position))
				.getAddress();
		// i() runs before a(address) with the chosen address.
		activity.printer.i();
		activity.printer.a(address);
	}

}
