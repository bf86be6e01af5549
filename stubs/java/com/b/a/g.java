package com.b.a;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the Bluetooth receipt-printer SDK's listener: told of each device that a scan
 * finds.
 */
public interface g {
	void a(BluetoothDevice device);
}
