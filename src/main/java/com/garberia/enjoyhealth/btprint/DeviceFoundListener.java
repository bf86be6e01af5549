/*
 * Callback registered on the printer in onPostInit that sorts each reported Bluetooth device into
 * the activity's lists. A device counts only if its name equals an entry of printerNames. Its
 * address is then looked up in bondedDevices to choose pairedDevices or newDevices, duplicates by
 * address are dropped, and message 6 asks PrintHandler to refresh the lists.
 */
package com.garberia.enjoyhealth.btprint;

import android.bluetooth.BluetoothDevice;
import android.os.Message;
import android.util.Log;

import com.b.a.g;
import com.garberia.enjoyhealth.btprint.device.DeviceInfo;

import java.util.Iterator;
import java.util.List;

final class DeviceFoundListener implements g {
	final BTPrintActivity activity;

	DeviceFoundListener(BTPrintActivity activity) {
		this.activity = activity;
	}

	/**
	 * A null device, or one whose name matches no entry, returns with no list change and no
	 * message; a device with a null name never matches, since equals(null) is false.
	 */
	public final void a(BluetoothDevice device) {
		if (device != null) {
			boolean isPrinter = false;
			int i = 0;
			// The loop checks every entry without stopping at a match, so isPrinter ends true if
			// any name matches.
			while (i < activity.printerNames.size()){
				if (((String) activity.printerNames.get(i)).equals(device.getName())) {
					Log.d("test", "device.getName()" + device.getName());
					isPrinter = true;
				}
				i++;
					
			}
			if (isPrinter) {
				Iterator iterator = activity.bondedDevices.iterator();
				boolean isPaired = false;
				while (iterator.hasNext()) {
					if (((BluetoothDevice) iterator.next()).getAddress()
							.equals(device.getAddress())) {
						Log.d("test",
								"device.getAddress()" + device.getAddress());
						isPaired = true;
						break;
					}
				}
				// A device whose address is already in its target list is skipped, so a bonded printer
				// listed by onCreate or a repeated report adds no second entry.
				if (isPaired) {
					Log.d("test", "已配对" + device.getName());
					DeviceInfo deviceInfo = new DeviceInfo();
					deviceInfo.setName(device.getName());
					deviceInfo.setAddress(device.getAddress());
					if (!listed(activity.pairedDevices, device.getAddress()))
						activity.pairedDevices.add(deviceInfo);
				} else {
					Log.d("test", "新搜索" + device.getName());
					DeviceInfo deviceInfo = new DeviceInfo();
					deviceInfo.setName(device.getName());
					deviceInfo.setAddress(device.getAddress());
					if (!listed(activity.newDevices, device.getAddress()))
						activity.newDevices.add(deviceInfo);
				}
				// Refresh is posted for every printer reported, even one skipped as already listed.
				Message message = new Message();
				message.what = 6;
				activity.handler.sendMessage(message);
			}
		}
	}

	/**
	 * Linear scan comparing each stored DeviceInfo address to the given one with equals; an empty
	 * list returns false.
	 */
	private static boolean listed(List devices, String address) {
		for (int i = 0; i < devices.size(); i++) {
			if (((DeviceInfo) devices.get(i)).getAddress().equals(address))
				return true;
		}
		return false;
	}
}
