package com.garberia.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Supplier;

/**
 * Issue 12 job 4 from a measurement: a body-composition reading for a member without waist and hip
 * opens the completion form; once saved (SetFamily) the reading's result opens.
 */
public class MeasureCompleteTest extends UserTestCase {

	@Test
	public void bodyReadingAsksForMissingDataThenShowsResult() throws Exception {
		logIn("13812345678", "secret1");
		Family family = new Family();
		family.setName("王五");
		family.setBirthday("1980-01-01");
		family.setGender(1);
		family.setHeight(170);
		family.setWeight(65f);
		family.setFamilyId(addMember("王五", "1980-01-01", ""));
		new FamilyDaoImpl(app).insert(family);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		shadowOf(scale).setName("BigCare");
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, scale));
		Supplier<BluetoothSocket> socket = () -> ReflectionHelpers.getField(service.get(), "socket");
		waitFor(() -> socket.get() != null);
		waitFor(() -> home.getString(R.string.home_activity_statusText2_text2)
				.equals(((TextView) home.findViewById(R.id.mhome_bluetooth_status_text)).getText().toString()));
		// a steady reading (206): weight 65.0 kg (2, 138), resistance 500 (1, 244), then its check byte
		int[] frame = { 0, 255, 255, 255, 2, 80, 221, 7, 206, 2, 138, 1, 244, 0, 0, 80 ^ 221 ^ 7 ^ 206 ^ 2 ^ 138 ^ 1 ^ 244 };
		for (int b : frame) {
			shadowOf(socket.get()).getInputStreamFeeder().write(b);
		}
		shadowOf(socket.get()).getInputStreamFeeder().flush();
		Supplier<PopupWindow> popup = () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		waitFor(() -> popup.get() != null && popup.get().getContentView().findViewById(R.id.lvUser) != null);
		((ListView) popup.get().getContentView().findViewById(R.id.lvUser)).performItemClick(null, 0, 0);

		AddUserActivity complete = next(home, AddUserActivity.class);
		complete.findViewById(R.id.item2_adduser_10).performClick();
		pickWheel(complete, 0);
		complete.findViewById(R.id.item3_adduser_10).performClick();
		pickWheel(complete, 0);
		complete.findViewById(R.id.title_action_btn).performClick();
		waitFor(() -> finishedAfter(1500, complete));
		Family saved = new FamilyDaoImpl(app).getById(family.getFamilyId());
		assertEquals(80, saved.getWaistline());
		assertEquals(90, saved.getHipline());
		BCResultActivity result = next(complete, BCResultActivity.class);
		BodyDB body = (BodyDB) result.getIntent().getSerializableExtra("PopBCBody");
		assertEquals(65f, body.getWeight(), 0.01f);
		assertEquals(500, body.getResistance());
		assertEquals(80, body.getWaistline());
	}
}
