/*
 * Checks HomeActivity, both launched from LoadPageActivity and built on its own. Each of the five
 * tiles opens its area's first screen, and the logo opens settings. The login hint arrows are gone
 * after a pause and resume, and MENU shows a popup whose VIP entry closes it. Back must be pressed
 * twice to finish, which also stops MyService. Two more tests drive the Bluetooth switch on
 * account_layout through its confirm dialog: with the adapter on, off, switched off by broadcast,
 * and unsupported.
 */
package com.garberia.enjoyhealth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.LoadPageActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskMainActivity;
import com.garberia.enjoyhealth.diagnose.MXBodyAreaActivity;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.registration.RegistrationMainActivity;
import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.garberia.enjoyhealth.vip.VIPMainActivity;
import com.garberia.util.btservice.MyService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Home: the five tiles, the settings logo, the MENU popup, leaving by back twice, the Bluetooth switch. */
public class HomeTest extends AppTestCase {

	/**
	 * getNextStartedActivity removes the intent it returns, so each call reads the next started
	 * screen in turn.
	 */
	private static String started(HomeActivity home) {
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void tilesLogoMenuAndBackTwice() throws Exception {
		// As the app starts: the splash opens the databases, then Home.
		LoadPageActivity splash = Robolectric.buildActivity(LoadPageActivity.class).setup().get();
		// Advancing the main looper 2.5 s runs the splash's delayed work, so it has started Home
		// before that intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
		ActivityController<HomeActivity> controller = Robolectric
				.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
		HomeActivity home = controller.get();
		waitFor(() -> true);
		int[] tiles = { R.id.m_home_icon_01, R.id.m_home_icon_02, R.id.m_home_icon_03, R.id.m_home_icon_04,
				R.id.m_home_icon_05 };
		// Listed in tile order, so the tile at each index opens the screen at the same index.
		Class<? extends Activity>[] screens = new Class[] { RecordMainActivity.class, RegistrationMainActivity.class,
				VIPMainActivity.class, MXBodyAreaActivity.class, AskMainActivity.class };
		for (int i = 0; i < 5; i++) {
			home.findViewById(tiles[i]).performClick();
			// Each area's first screen opens.
			assertFalse(next(home, screens[i]).isFinishing());
		}

		assertEquals(View.VISIBLE, home.findViewById(R.id.loginhint_arrows_home).getVisibility());
		home.findViewById(R.id.m_home_logo).performClick();
		assertEquals(SettingMainActivity.class.getName(), started(home));
		// The arrows are checked again after a pause and resume that follow the settings visit,
		// and by then they must be gone.
		controller.pause().resume();
		assertEquals(View.GONE, home.findViewById(R.id.loginhint_arrows_home).getVisibility());

		// onKeyDown is called directly with a MENU event, and the popup is then read as the
		// application's latest popup window.
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(R.id.menu_vip).performClick();
		assertFalse(menu.isShowing());
		assertEquals(VIPMainActivity.class.getName(), started(home));

		// The first back only shows text_fastbacktwo; the second finishes Home and stops
		// MyService.
		home.onBackPressed();
		assertEquals(home.getString(R.string.text_fastbacktwo), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertEquals(MyService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void bluetoothSwitchWithStatus() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// With the adapter on, the status starts at text1.
		waitFor(() -> true);
		TextView status = home.findViewById(R.id.mhome_bluetooth_status_text);
		assertEquals(home.getString(R.string.home_activity_statusText2_text1), status.getText().toString());

		// With Bluetooth on, the switch asks dialog_close_bluetooth_hint; confirming turns the
		// adapter off, closes the dialog and sets text5.
		home.findViewById(R.id.account_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.dialog_close_bluetooth_hint),
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		waitFor(() -> true);
		assertFalse(adapter.isEnabled());
		assertFalse(dialog.isShowing());
		assertEquals(home.getString(R.string.home_activity_statusText2_text5), status.getText().toString());

		// With Bluetooth off, the dialog asks open_bluetooth_query, and confirming turns the
		// adapter on and restores text1.
		home.findViewById(R.id.account_layout).performClick();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.open_bluetooth_query),
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		waitFor(() -> true);
		assertTrue(adapter.isEnabled());
		assertEquals(home.getString(R.string.home_activity_statusText2_text1), status.getText().toString());

		// switched off outside the app: the status and the switch follow
		shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
		// The broadcast with the adapter in STATE_OFF must move the status to text5, and the next
		// press of the switch must offer to turn Bluetooth on.
		home.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
		waitFor(() -> home.getString(R.string.home_activity_statusText2_text5).equals(status.getText().toString()));
		home.findViewById(R.id.account_layout).performClick();
		assertEquals(home.getString(R.string.open_bluetooth_query),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
	}

	@Test
	public void bluetoothSwitchWithoutBluetooth() throws Exception {
		// With no Bluetooth support the switch still opens a dialog, and each of its two buttons
		// must close it.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitFor(() -> true);
		for (int button : new int[] { R.id.dialog_positive_button, R.id.dialog_negative_button }) {
			home.findViewById(R.id.account_layout).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(button).performClick();
			waitFor(() -> true);
			assertFalse(dialog.isShowing());
		}
	}
}
