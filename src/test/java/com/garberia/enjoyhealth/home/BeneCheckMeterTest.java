/*
 * Feeds scripted BeneCheck packets into the mocked Bluetooth socket that the MeterTestCase helpers
 * find. It checks what lands in the glucose, uric-acid and cholesterol stores under the member's
 * family id. packet() builds each frame with its trailing sum, and count() and record() fill in
 * the bodies of count replies and stored readings. A full script runs in this order: two 11-byte
 * replies, three counts for glucose, uric acid and cholesterol, then the records. Other tests
 * cover a meter that goes quiet after its first reply, and packets whose sums fail.
 */
package com.garberia.enjoyhealth.home;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.UricAcid;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** The BeneCheck meter: its stored glucose, uric-acid and cholesterol readings are imported. */
public class BeneCheckMeterTest extends MeterTestCase {

	/** A "$PCLC" packet of that length: bytes at 4.., then the sum of bytes 1..n-2 last. */
	private static int[] packet(int length, int... from4) {
		// The length fixes where the sum goes; any byte not given stays 0.
		int[] p = new int[length];
		p[0] = 0x24;
		p[1] = 0x50;
		p[2] = 0x43;
		p[3] = 0x4C;
		System.arraycopy(from4, 0, p, 4, from4.length);
		// Sums bytes 1 to length-2, keeping 8 bits at each step. For count(2):
		// 0x50+0x43+0x4C+0x40+2 = 289, stored as 33.
		for (int i = 1; i < length - 1; i++) {
			p[length - 1] = (p[length - 1] + p[i]) & 255;
		}
		return p;
	}

	/**
	 * A 13-byte count packet: 0x40 at byte 4, n at byte 10 and the sum at byte 12.
	 */
	private static int[] count(int n) {
		return packet(13, 0x40, 0, 0, 0, 0, 0, n);
	}

	/** A stored record: type 65/81/97, 2026-12-15 08:30, raw value. */
	private static int[] record(int type, int raw) {
		// Type at byte 4, the date fields at bytes 12 to 16, and the raw value low byte first at
		// 17 and 18, with the sum at 19. For example, raw 600 gives 88 then 2.
		return packet(20, type, 0, 0, 0, 0, 0, 0, 0, 26, 12, 15, 8, 30, raw & 255, raw >> 8);
	}

	private static void send(BluetoothSocket socket, int[]... packets) throws IOException {
		for (int[] p : packets) {
			MeterTestCase.send(socket, p);
		}
	}

	@Test
	public void readingsImportedForMemberOrMemberAsked() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		announce("BeneCheck");
		// Announcing the meter before any family member exists only brings up the toast asking for
		// one to be added.
		waitFor(() -> "请您添加家庭成员，再导入".equals(ShadowToast.getTextOfLatestToast()));

		int familyId = member().getFamilyId();
		BluetoothSocket socket = found("BeneCheck");
		// The counts ask for 2 glucose, 1 uric-acid and 1 cholesterol record, matching the four
		// records sent; cholesterol comes last, so its row appearing marks the end of the import.
		send(socket, packet(11), packet(11), count(2), count(1), count(1),
				record(65, 101), record(65, 180), record(81, 600), record(97, 200));
		waitFor(() -> new CholesterolStore(app).listByFamilyId(familyId).size() == 1);
		List<Glucose> glucose = new GlucoseStore(app).listByFamilyId(familyId);
		assertEquals(2, glucose.size());
		// The assertions expect glucose raw 101 and 180 to sum to 15.6, uric acid raw 600 to give
		// 3.57 and cholesterol raw 200 to give 5.17, each within 0.001.
		assertEquals(15.6f, glucose.get(0).getGlu() + glucose.get(1).getGlu(), 0.001f);
		assertEquals("2026-12-15 08:30", glucose.get(0).getRecordDate().substring(0, 16));
		assertEquals(3.57f, ((UricAcid) new UricAcidStore(app).listByFamilyId(familyId).get(0)).getUA(), 0.001f);
		assertEquals(5.17f, ((Cholesterol) new CholesterolStore(app).listByFamilyId(familyId).get(0)).getTCH(), 0.001f);
		waitFor(() -> home.getString(R.string.statusPlease)
				.equals(((TextView) popup().getContentView().findViewById(R.id.textView1)).getText().toString()));
	}

	@Test
	public void lostDeviceReportsFailedImportAndDisconnect() throws Exception {
		member();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		BluetoothSocket socket = found("BeneCheck");
		TextView status = home.findViewById(R.id.mhome_bluetooth_status_text);
		waitFor(() -> home.getString(R.string.home_activity_statusText2_text2).equals(status.getText().toString()));
		// the meter answers the first command, then is gone
		Thread meter = new Thread(() -> {
			try {
				send(socket, packet(11));
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		});
		meter.start();
		meter.join();
		waitFor(() -> "导入失败！".equals(ShadowToast.getTextOfLatestToast()));
		// The ACL-disconnected broadcast returns the status text to text1.
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
		waitFor(() -> home.getString(R.string.home_activity_statusText2_text1).equals(status.getText().toString()));
	}

	@Test
	public void packetsFailingChecksumAreSkipped() throws Exception {
		int familyId = member().getFamilyId();
		Robolectric.buildActivity(HomeActivity.class).setup();
		BluetoothSocket socket = found("BeneCheck");
		int[] badGlucose = record(65, 120);
		// Flipping the low bit of the last byte breaks only the sum, so the packet is skipped.
		badGlucose[19] ^= 1;
		int[] badCount = count(1);
		badCount[12] ^= 1;
		// two glucose records (one fails its sum), a uric-acid count that fails (none asked), one cholesterol
		send(socket, packet(11), packet(11), count(2), badCount, count(1), badGlucose, record(65, 90), record(97, 150));
		waitFor(() -> new CholesterolStore(app).listByFamilyId(familyId).size() == 1);
		List<Glucose> glucose = new GlucoseStore(app).listByFamilyId(familyId);
		assertEquals(1, glucose.size());
		assertEquals(5.0f, glucose.get(0).getGlu(), 0.001f);
		assertEquals(0, new UricAcidStore(app).listByFamilyId(familyId).size());
	}
}
