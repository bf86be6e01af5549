/*
 * Feeds a body-composition reading into the app's measuring service through Robolectric's
 * Bluetooth shadows. It then follows the family popup that the reading opens. A discovered device
 * named BigCare makes the service open a socket; the test writes one steady frame into that
 * socket's input and waits for the popup's member list. Choosing a member or the add button leads
 * to AddUserActivity. Saving it opens BCResultActivity carrying the reading, and the tests compare
 * the saved member with the server and the local table.
 */
package com.garberia.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Family members from a body-composition reading (the BigCare scale through the app's measuring service):
 * completing a member that lacks waist and hip, and adding a member with the whole form.
 */
public class MeasurementTest extends UserTestCase {

	/** Home, the scale found and connected, a steady reading of 65.0 kg / 500 Ω: the family popup. */
	private View reading(HomeActivity home) throws Exception {
		// The adapter must report enabled before the found broadcast, so the service can act on
		// the BigCare device.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		shadowOf(scale).setName("BigCare");
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, scale));
		// The service's private socket field is read by reflection. It must be set, and the home
		// status text must show the connected message, before any bytes are written.
		waitFor(() -> ReflectionHelpers.getField(service.get(), "socket") != null);
		waitFor(() -> home.getString(R.string.home_activity_statusText2_text2)
				.equals(((TextView) home.findViewById(R.id.mhome_bluetooth_status_text)).getText().toString()));
		BluetoothSocket socket = ReflectionHelpers.getField(service.get(), "socket");
		// frame head, type 206 (steady), weight 650 (2, 138), resistance 500 (1, 244), two bytes, check byte
		int[] frame = { 0, 255, 255, 255, 2, 80, 221, 7, 206, 2, 138, 1, 244, 0, 0, 80 ^ 221 ^ 7 ^ 206 ^ 2 ^ 138 ^ 1 ^ 244 };
		for (int b : frame) {
			shadowOf(socket).getInputStreamFeeder().write(b);
		}
		// Flushing hands the whole frame to the reader at once. The popup is ready only when its
		// content holds the lvUser list.
		shadowOf(socket).getInputStreamFeeder().flush();
		waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.lvUser) != null);
		return popup().getContentView();
	}

	private PopupWindow popup() {
		// Takes the latest popup the application has shown, so it can be null until the reading
		// arrives.
		return shadowOf(app).getLatestPopupWindow();
	}

	/** The reading's result screen, opened after the form was saved. */
	private static BodyDB result(AddUserActivity form) throws Exception {
		// Saving closes the form after its delayed work; the result screen it starts receives the
		// reading as the "PopBCBody" extra. The weight of 65 and resistance of 500 match the
		// frame's 650 and 500.
		form.findViewById(R.id.title_action_btn).performClick();
		waitFor(() -> finishedAfter(1500, form));
		BCResultActivity result = next(form, BCResultActivity.class);
		BodyDB body = (BodyDB) result.getIntent().getSerializableExtra("PopBCBody");
		assertEquals(65f, body.getWeight(), 0.01f);
		assertEquals(500, body.getResistance());
		return body;
	}

	@Test
	public void readingForMemberWithoutWaistAndHipAsksForThem() throws Exception {
		logIn("13812345678", "secret1");
		// The member has height and weight but no waistline or hipline. Picking it from the popup
		// therefore opens a form asking for those two before the result.
		Family family = addFamily(new JSONObject().put("name", "王五").put("gender", 1).put("birthday", "1980-01-01")
				.put("height", 170).put("weight", 65.0), true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((ListView) reading(home).findViewById(R.id.lvUser)).performItemClick(null, 0, 0);

		AddUserActivity complete = next(home, AddUserActivity.class);
		// Both wheels are confirmed unmoved, so they keep their starting rows: 80 for waist and 90
		// for hip. The result and the local row both carry these values.
		complete.findViewById(R.id.item2_adduser_10).performClick();
		pickWheel(complete, 0);
		complete.findViewById(R.id.item3_adduser_10).performClick();
		pickWheel(complete, 0);
		assertEquals(80, result(complete).getWaistline());
		Family saved = new FamilyDaoImpl(app).getById(family.getFamilyId());
		assertEquals(80, saved.getWaistline());
		assertEquals(90, saved.getHipline());
	}

	@Test
	public void addMemberWithWholeFormFromReading() throws Exception {
		logIn("13812345678", "secret1");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The popup's add button opens an empty add form. Saving it both creates the member and
		// opens the reading's result.
		reading(home).findViewById(R.id.btnAddFamily2).performClick();

		AddUserActivity add = next(home, AddUserActivity.class);
		((EditText) add.findViewById(R.id.adduser_value1)).setText("赵六");
		add.findViewById(R.id.item2_adduser).performClick();
		pickWheel(add, -1); // a blank gender starts on 女; one row up is 男
		add.findViewById(R.id.item3_adduser).performClick();
		// a blank birthday opens the picker on 1980-01-01
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		add.findViewById(R.id.item4_adduser).performClick();
		// The weight wheel confirmed unmoved gives 60.0, not the reading's 65.0, as the server
		// record shows below.
		pickWheel(add, 0);
		add.findViewById(R.id.item1_adduser_10).performClick();
		// Ten rows down on the height wheel reads 170, so an unmoved height wheel would read 160.
		pickWheel(add, 10);
		add.findViewById(R.id.item2_adduser_10).performClick();
		pickWheel(add, 0);
		add.findViewById(R.id.item3_adduser_10).performClick();
		pickWheel(add, 0);
		((EditText) add.findViewById(R.id.adduser_value4_10)).setText("13900000000");
		assertEquals(170, result(add).getHeight());

		// The server record carries every field the form set: gender 1 from the wheel moved up,
		// the picker's default birthday, and the wheels' 60.0, 170, 80 and 90.
		JSONObject added = call("GetFamiliesByMemberId").getJSONArray("families").getJSONObject(0);
		assertEquals("赵六", added.getString("name"));
		assertEquals(1, added.getInt("gender"));
		assertEquals("1980-01-01", added.getString("birthday"));
		assertEquals(60.0, added.getDouble("weight"), 0.01);
		assertEquals(170, added.getInt("height"));
		assertEquals(80, added.getInt("waistline"));
		assertEquals(90, added.getInt("hipline"));
		assertEquals("13900000000", added.getString("phone"));
	}
}
