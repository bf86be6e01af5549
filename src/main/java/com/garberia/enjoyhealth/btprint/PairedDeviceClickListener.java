/*
 * Mirror of NewDeviceClickListener for the paired list: the tapped paired row becomes the only
 * selection, and the same a(), g() and h() checks guard a connection to its address taken from
 * pairedDevices.
 */
package com.garberia.enjoyhealth.btprint;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.garberia.enjoyhealth.btprint.device.DeviceInfo;

final class PairedDeviceClickListener implements OnItemClickListener {
	final BTPrintActivity activity;

	PairedDeviceClickListener(BTPrintActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.connectLayout.setVisibility(View.VISIBLE);
		activity.newDeviceAdapter.setSelectedPosition(-1);
		activity.newDeviceAdapter.notifyDataSetChanged();
		activity.pairedDeviceAdapter.setSelectedPosition(position);
		activity.pairedDeviceAdapter.notifyDataSetChanged();
		if (!activity.printer.a()) {
			activity.printer.b();
			return;
		}
		if (activity.printer.g() == 2)
			return;
		// When h() returns 0, message 4 makes PrintHandler call e(), checking h() again when it
		// handles the message; the connection steps below run either way.
		if (activity.printer.h() == 0) {
			Message message = new Message();
			message.what = 4;
			activity.handler.sendMessage(message);
		}
		String address = ((DeviceInfo) activity.pairedDevices.get(position))
				.getAddress();
		// i() is called before a(address) connects to the chosen address.
		activity.printer.i();
		activity.printer.a(address);
	}

}
