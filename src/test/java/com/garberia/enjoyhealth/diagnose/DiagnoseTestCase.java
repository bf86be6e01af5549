package com.garberia.enjoyhealth.diagnose;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.util.btservice.MyService;
import com.garberia.util.btservice.ServiceBinder;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Setup shared by the diagnose tests: the body-area screen opened from Home's fourth tile. */
public abstract class DiagnoseTestCase extends AppTestCase {

	@Before
	public void bindService() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class),
				new ServiceBinder(Robolectric.setupService(MyService.class)));
	}

	/** Opens self-diagnosis from Home's tile, as the user does. */
	protected MXBodyAreaActivity openBodyArea() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_04).performClick();
		return next(home, MXBodyAreaActivity.class);
	}
}
