package com.garberia.enjoyhealth.home;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.R;
import com.garberia.util.activity.PopActivity;
import com.garberia.util.btservice.DiscoveryState;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.user.Family;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/** A meter announced by name to the app's measuring service; its shadow socket carries the bytes. */
public abstract class MeterTestCase extends AppTestCase {

	protected final Context app = RuntimeEnvironment.getApplication();

	/** A fresh app: the measuring state that the app keeps in static fields starts anew (and is left so). */
	@Before
	@After
	public void freshMeasuringState() {
		PopActivity.popupShowing = false;
		DiscoveryState.lastWeight = 0f;
		DiscoveryState.lastResistance = -1;
	}

	/** Logs in with one family member (on the stand-in and in the local table), made current. */
	protected Family member() throws Exception {
		if (!AppSettings.isLoggedIn(app)) {
			logIn("13900000001", "secret1");
		}
		Family family = addFamily(new JSONObject().put("name", "妈妈").put("birthday", "1960-05-01").put("gender", 0)
				.put("height", 158).put("weight", 55.0).put("waistline", 76).put("hipline", 92), true);
		AppSettings.setCurrentFamilyId(app, family.getFamilyId());
		return family;
	}

	/** What the stand-in holds of one kind of the member's readings. */
	protected JSONArray serverRecords(String kind) {
		return call("Sync", "data", "{\"timestamp\":\"0\",\"" + kind + "\":[]}").optJSONArray(kind);
	}

	/** A scan finds the meter of that name. */
	protected void announce(String name) {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName(name);
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
	}

	/** Returns the socket of the meter found by that name, once the service has connected to it. */
	protected BluetoothSocket found(String name) throws Exception {
		announce(name);
		waitFor(() -> socket() != null);
		return socket();
	}

	private BluetoothSocket socket() {
		return ReflectionHelpers.getField(service.get(), "socket");
	}

	/** Bytes from the meter. */
	protected static void send(BluetoothSocket socket, int... bytes) throws IOException {
		for (int b : bytes) {
			shadowOf(socket).getInputStreamFeeder().write(b);
		}
		shadowOf(socket).getInputStreamFeeder().flush();
	}

	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Picks the first member in the family popup. */
	protected static void pickMember() {
		ListView list = popup().getContentView().findViewById(R.id.lvUser);
		list.performItemClick(null, 0, 0);
	}
}
