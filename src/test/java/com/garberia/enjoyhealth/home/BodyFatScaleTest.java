/*
 * Sends body-fat scale frames over the mocked BigCare socket. A type 202 frame shows the live
 * status popup, and a type 206 frame opens the member picker. Choosing a member leads to
 * BCResultActivity with the weight, resistance and family id in a BodyDB. With no member, the
 * picker offers to add one and passes the frame's data to AddUserActivity. frame() computes the
 * XOR check, and a frame that fails it is dropped.
 */
package com.garberia.enjoyhealth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class BodyFatScaleTest extends MeterTestCase {

	/** One scale frame: type 202 live or 206 stable, weight in tenths of a kg, resistance in ohm. */
	private static void frame(BluetoothSocket socket, int type, int weight, int resistance) throws IOException {
		// Weight and resistance are sent high byte first: 612 becomes 2 and 100, and 480 becomes 1
		// and 224.
		int[] body = { weight >> 8, weight & 255, resistance >> 8, resistance & 255 };
		// XOR over the bytes from 0x50 to the last body byte; the two zeros after the body would
		// not change it.
		int check = 0x50 ^ 0xDD ^ 0x07 ^ type ^ body[0] ^ body[1] ^ body[2] ^ body[3];
		send(socket, 0xFF, 0xFF, 0xFF, 0x02, 0x50, 0xDD, 0x07, type, body[0], body[1], body[2], body[3], 0, 0, check);
	}

	@Test
	public void stableWeightGivesBodyCompositionOfMemberOrAddMember() throws Exception {
		logIn("13900000002", "secret2");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		BluetoothSocket socket = found("BigCare");
		send(socket, 0);
		frame(socket, 202, 612, 480);
		waitFor(() -> popup() != null && popup().isShowing());
		assertEquals(home.getString(R.string.statusUrinalysis),
				((TextView) popup().getContentView().findViewById(R.id.textView1)).getText().toString());

		// no member yet: the picker offers to add one, with the reading
		frame(socket, 206, 625, 500);
		waitFor(() -> popup().getContentView().findViewById(R.id.btnAddFamily2) != null);
		assertEquals(0, ((ListView) popup().getContentView().findViewById(R.id.lvUser)).getCount());
		popup().getContentView().findViewById(R.id.btnAddFamily2).performClick();
		Intent add = shadowOf(home).getNextStartedActivity();
		assertEquals(AddUserActivity.class.getName(), add.getComponent().getClassName());
		assertEquals(1, add.getIntExtra("whichEQ", 0));
		// data[1] and data[2] carry the weight bytes: 2*256+113 = 625.
		assertEquals(625, add.getIntArrayExtra("data")[1] * 256 + add.getIntArrayExtra("data")[2]);

		Family family = member();
		// Weight 630 in tenths gives 63.0 kg in the BodyDB, together with resistance 510 and the
		// picked member's family id.
		frame(socket, 206, 630, 510);
		waitFor(() -> popup().getContentView().findViewById(R.id.lvUser) != null && popup().isShowing());
		pickMember();
		BCResultActivity result = next(home, BCResultActivity.class);
		BodyDB body = (BodyDB) result.getIntent().getSerializableExtra("PopBCBody");
		assertEquals(63.0f, body.getWeight(), 0.01f);
		assertEquals(510, body.getResistance());
		assertEquals(family.getFamilyId(), body.getFamilyID());
		assertEquals("妈妈", ((TextView) result.findViewById(R.id.result_tv_name)).getText().toString());
		assertTrue(((ListView) result.findViewById(R.id.result_body_list)).getCount() > 2);
	}

	@Test
	public void framesFailingCheckDroppedAndNoResistanceGivesWeightOnly() throws Exception {
		member();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		BluetoothSocket socket = found("BigCare");
		send(socket, 0);
		// A 206 frame with weight 625 and resistance 500; its check should be 194, not 0x11, so it
		// opens no picker.
		int[] bad = { 0xFF, 0xFF, 0xFF, 0x02, 0x50, 0xDD, 0x07, 206, 2, 113, 1, 244, 0, 0, 0x11 };
		send(socket, bad);
		frame(socket, 202, 600, 400);
		// the live popup opens only while no member picker is up: the bad frame opened none
		waitFor(() -> popup() != null && popup().isShowing());
		assertEquals(home.getString(R.string.statusUrinalysis),
				((TextView) popup().getContentView().findViewById(R.id.textView1)).getText().toString());

		// Both resistance bytes are 238. The result keeps weight 70.0 but resistance 0, and lists
		// 2 rows, against more than 2 when resistance is present.
		frame(socket, 206, 700, 238 * 256 + 238);
		waitFor(() -> popup().getContentView().findViewById(R.id.lvUser) != null);
		pickMember();
		BCResultActivity result = next(home, BCResultActivity.class);
		BodyDB body = (BodyDB) result.getIntent().getSerializableExtra("PopBCBody");
		assertEquals(70.0f, body.getWeight(), 0.01f);
		assertEquals(0, body.getResistance());
		assertEquals(2, ((ListView) result.findViewById(R.id.result_body_list)).getCount());
	}
}
