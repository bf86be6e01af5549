/*
 * Builds a body-composition result for a seeded member and reads the report text that
 * BCResultActivity passes to BTPrintActivity. The print screen lists bonded printers apart from
 * those found by discovery, and it refuses to print while not connected. Clicking a bonded entry
 * connects it. Printing then writes a three-byte prefix followed by the report, GBK-encoded with a
 * newline, to the printer's socket.
 */
package com.garberia.enjoyhealth.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.ListView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.btprint.BTPrintActivity;
import com.garberia.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

/** The body report printed on a paired Bluetooth printer from the body-composition result. */
public class BodyReportPrintTest extends MeterTestCase {

	@Test
	public void reportListsPrintersAndPrintsOnChosenOne() throws Exception {
		// The shadow adapter is switched on and given one bonded printer, which is the entry the
		// paired list shows.
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:01");
		shadowOf(paired).setName("Qsprinter");
		shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
		Family family = new Family();
		family.setFamilyId(7);
		family.setName("爸爸");
		family.setBirthday("1958-03-02");
		family.setGender(1);
		family.setHeight(172);
		family.setWeight(70f);
		family.setWaistline(88);
		family.setHipline(96);
		BodyDB body = new BodyDB();
		body.setFamilyID(7);
		body.setWeight(70.5f);
		body.setResistance(520);
		body.setHeight(172);
		body.setGender(1);
		body.setWaistline(88);
		body.setHipline(96);
		body.setAge(68);
		Robolectric.buildActivity(HomeActivity.class).setup();
		// The result screen gets the body, the family and Flag 1 as extras; its title's first
		// button starts BTPrintActivity with the report in BCReport.
		BCResultActivity result = Robolectric.buildActivity(BCResultActivity.class, new Intent(app, BCResultActivity.class)
				.putExtra("PopBCBody", body).putExtra("PopBCFamily", family).putExtra("Flag", 1)).setup().get();
		result.findViewById(R.id.my_activity_title_first_btn).performClick();
		BTPrintActivity print = next(result, BTPrintActivity.class);
		String report = print.getIntent().getStringExtra("BCReport");

		BluetoothDevice found = adapter.getRemoteDevice("00:11:22:33:44:02");
		shadowOf(found).setName("Qsprinter");
		// The new device is announced twice and the bonded one once. The new-device list must hold
		// a single entry, so repeats are not added and the bonded device stays out of it.
		for (BluetoothDevice device : new BluetoothDevice[] { found, paired, found }) {
			app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		}
		waitFor(() -> true);
		ListView pairedList = print.findViewById(R.id.paired_list);
		ListView newList = print.findViewById(R.id.new_device_list);
		assertEquals(1, pairedList.getAdapter().getCount());
		assertEquals(1, newList.getAdapter().getCount());

		print.findViewById(R.id.b_print).performClick();
		// Before any device is chosen, printing only shows deviceNoConnected.
		assertEquals(print.getString(R.string.deviceNoConnected), ShadowToast.getTextOfLatestToast());
		pairedList.performItemClick(null, 0, 0);
		// After the click, the new-device row's icon shows the dot drawable.
		assertEquals(R.drawable.dot, shadowOf(newList.getAdapter().getView(0, null, newList).findViewById(R.id.icon)
				.getBackground()).getCreatedFromResId());
		// Polls the activity's private printer field until its g() returns 3 before printing.
		waitFor(() -> ((com.b.a.a) ReflectionHelpers.getField(print, "printer")).g() == 3);
		BluetoothSocket printer = paired.createRfcommSocketToServiceRecord(UUID.randomUUID());
		print.findViewById(R.id.b_print).performClick();
		byte[] expected = (report + "\n").getBytes(Charset.forName("GBK"));
		// Room for the three prefix bytes plus the encoded report.
		byte[] received = new byte[3 + expected.length];
		InputStream sink = shadowOf(printer).getOutputStreamSink();
		// read can return fewer bytes than asked, so the loop keeps reading until the buffer is
		// full.
		for (int n = 0; n < received.length; n += sink.read(received, n, received.length - n)) {
		}
		assertArrayEquals(new byte[] { 27, 56, 2 }, java.util.Arrays.copyOf(received, 3));
		assertEquals(report + "\n", new String(received, 3, expected.length, Charset.forName("GBK")));
	}
}
