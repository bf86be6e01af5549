/*
 * Plays a blood-pressure monitor session over the mocked socket. The hello and a live reading open
 * the status popup, and an error frame closes it. The final result frame leads to the member
 * picker, the result screen, a stored record and a server sync. answer() reads each six-byte reply
 * the app writes back, so the test can check that the app acknowledges the hello and then the
 * result.
 */
package com.garberia.enjoyhealth.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.bprecord.BPResultActivity;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

public class BloodPressureMonitorTest extends MeterTestCase {

	/** What the app answers the monitor. */
	private static byte[] answer(BluetoothSocket socket) throws IOException {
		byte[] answer = new byte[6];
		// readFully takes exactly six bytes or fails, so each call consumes one reply and no more.
		new DataInputStream(shadowOf(socket).getOutputStreamSink()).readFully(answer);
		return answer;
	}

	@Test
	public void readingSavedForMemberShownInRecordsAndSynced() throws Exception {
		Family family = member();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		BluetoothSocket socket = found("MX-BP");
		waitFor(() -> home.getString(R.string.home_activity_statusText2_text2)
				.equals(((TextView) home.findViewById(R.id.mhome_bluetooth_status_text)).getText().toString()));
		// the monitor's hello, live pressure 150, a failed measurement, live 150 again, the result 128/82, pulse 71
		send(socket, 0, 0xA5, 0xA5, 0xFD, 0xFD, 0xFB, 0, 150, 0, 0);
		// The reply to the hello has 5 as its fourth byte; the reply to the result frame has 6.
		assertArrayEquals(new byte[] { (byte) 0xFD, (byte) 0xFD, (byte) 0xFA, 5, 13, 10 }, answer(socket));
		waitFor(() -> popup() != null && popup().isShowing());
		// The 0xEE frame must close the popup before the next live frame reopens it with the
		// statusBloodRoutine text.
		send(socket, 0xFD, 0xFD, 0xEE, 1, 0, 0);
		waitFor(() -> !popup().isShowing());
		send(socket, 0xFD, 0xFD, 0xFB, 0, 150, 0, 0);
		waitFor(() -> popup().isShowing());
		assertEquals(home.getString(R.string.statusBloodRoutine),
				((TextView) popup().getContentView().findViewById(R.id.textView1)).getText().toString());
		send(socket, 0xFD, 0xFD, 0xFC, 128, 82, 71, 0, 0);
		assertArrayEquals(new byte[] { (byte) 0xFD, (byte) 0xFD, (byte) 0xFA, 6, 13, 10 }, answer(socket));
		waitFor(() -> popup().getContentView().findViewById(R.id.lvUser) != null);
		pickMember();

		BPResultActivity result = next(home, BPResultActivity.class);
		assertEquals("128", ((TextView) result.findViewById(R.id.id_bp_result_highpressure)).getText().toString());
		result.findViewById(R.id.id_bp_result_save).performClick();
		// Saving stores one record for the member's family, with diastolic 82. The sync must then
		// send its bpId to the server, and the records screen opened next shows 128.
		List<RecordBP> saved = new BloodPressureStore(app).listByFamilyId(family.getFamilyId());
		assertEquals(1, saved.size());
		assertEquals(82, saved.get(0).getDbp());
		waitFor(() -> serverRecords("bp").toString().contains(saved.get(0).getBpId()));
		RecordMainActivity records = next(result, RecordMainActivity.class);
		assertEquals("128", ((TextView) records.findViewById(R.id.SBPTitleText)).getText().toString());
	}
}
