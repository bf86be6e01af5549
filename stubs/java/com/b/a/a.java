package com.b.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Bluetooth receipt-printer SDK, which can't be had here. The printer itself is a
 * device: this class only scans with the adapter, opens a serial-port socket to the chosen
 * printer, passes the bytes it is given on to that socket, and does nothing where there is none.
 * States as the SDK reports them: 0 none, 2 connecting, 3 connected; posted as message 1 (arg1).
 */
public class a {
	private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private final Context context;
	private final Handler handler;
	private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	private g listener;
	private BluetoothSocket socket;
	private volatile int state;
	private boolean receiverRegistered;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) && listener != null) {
				listener.a((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
			}
		}
	};

	public a(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/** Whether Bluetooth is on. */
	public boolean a() {
		return adapter != null && adapter.isEnabled();
	}

	/** Asks the user to turn Bluetooth on. */
	public void b() {
		Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** The paired devices. */
	public Set<BluetoothDevice> c() {
		return adapter == null ? Collections.<BluetoothDevice>emptySet() : adapter.getBondedDevices();
	}

	/** Starts a scan; each device found goes to the listener. */
	public void d() {
		if (adapter == null) {
			return;
		}
		if (!receiverRegistered) {
			context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
			receiverRegistered = true;
		}
		adapter.startDiscovery();
	}

	/** Stops the scan. */
	public void e() {
		if (adapter != null) {
			adapter.cancelDiscovery();
		}
	}

	/** The connection state. */
	public int g() {
		return state;
	}

	/** 0 while a scan is running, else 1. */
	public int h() {
		return adapter != null && adapter.isDiscovering() ? 0 : 1;
	}

	/** Closes the connection and stops listening for devices. */
	public void i() {
		if (receiverRegistered) {
			context.unregisterReceiver(receiver);
			receiverRegistered = false;
		}
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
			socket = null;
		}
		setState(0);
	}

	/** Connects to the printer at this address. */
	public void a(final String address) {
		if (adapter == null) {
			return;
		}
		setState(2);
		new Thread() {
			@Override
			public void run() {
				try {
					BluetoothSocket s = adapter.getRemoteDevice(address)
							.createRfcommSocketToServiceRecord(SERIAL_PORT);
					s.connect();
					socket = s;
					setState(3);
				} catch (IOException e) {
					setState(0);
				}
			}
		}.start();
	}

	/** Sends raw bytes to the printer. */
	public void a(byte[] data) {
		if (socket == null) {
			return;
		}
		try {
			OutputStream out = socket.getOutputStream();
			out.write(data);
			out.flush();
		} catch (IOException e) {
			i();
		}
	}

	/** Prints text, in the GBK encoding such printers read. */
	public void b(String text) {
		if (text != null) {
			a((text + "\n").getBytes(java.nio.charset.Charset.forName("GBK")));
		}
	}

	/** Sets the listener for found devices. */
	public void a(g listener) {
		this.listener = listener;
	}

	private void setState(int newState) {
		state = newState;
		if (handler != null) {
			handler.obtainMessage(1, newState, -1).sendToTarget();
		}
	}
}
