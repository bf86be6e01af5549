package com.garberia.enjoyhealth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

/**
 * The app's start on this machine (the README's start command): the launcher LoadPageActivity
 * opens the databases, its 2.5 s pass on the main looper, and what HomeActivity shows is printed.
 */
public class AppStartRunner extends AppTestCase {

	@Test
	public void start() {
		LoadPageActivity splash = Robolectric.buildActivity(LoadPageActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
		HomeActivity home = next(splash, HomeActivity.class);
		StringBuilder screen = new StringBuilder("Home screen:\n");
		int[] labels = { R.id.m_home_icon_text_01, R.id.m_home_icon_text_02, R.id.m_home_icon_text_03,
				R.id.m_home_icon_text_04, R.id.m_home_icon_text_05 };
		for (int id : labels) {
			screen.append("  [").append(((TextView) home.findViewById(id)).getText()).append("]\n");
		}
		screen.append("  Bluetooth: ")
				.append(((TextView) home.findViewById(R.id.mhome_bluetooth_status_text)).getText());
		System.out.println(screen);
	}
}
