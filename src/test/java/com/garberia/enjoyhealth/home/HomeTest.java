package com.garberia.enjoyhealth.home;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestCase {
	@Test
	public void probe() throws Exception {
		System.setProperty("robolectric.bindRealServices", "true");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitFor(() -> true);
	}
}
