package com.garberia.enjoyhealth.record;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.util.common.AppSettings;
import com.garberia.util.net.WebServiceCaller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.garberia.util.btservice.MyService;
import com.garberia.util.btservice.ServiceBinder;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Setup shared by the record tests: a logged-in member with one family member on the stand-in. */
public abstract class RecordTestCase extends AppTestCase {
	protected int memberId;

	/** Until AppTestCase binds the app's service (requests/lead.md): a binder without a service. */
	@Before
	public void bindService() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class),
				new ServiceBinder(null));
	}

	/** Logs in and adds a family member on the stand-in (the dashboard's sync brings it home). */
	protected int addMember(String name, int gender, String birthday) throws Exception {
		if (memberId == 0) {
			memberId = logIn("13800000001", "secret1");
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("clientKey", AppSettings.getClientKey(RuntimeEnvironment.getApplication()));
		params.put("infoJson", new JSONObject().put("name", name).put("gender", gender).put("birthday", birthday)
				.put("height", 170).put("weight", "65.0").put("waistline", 80).put("hipline", 90).toString());
		return new JSONObject(WebServiceCaller.callWebService("AddFamily", params)).getJSONObject("data")
				.getInt("family_id");
	}

	/** Opens the records dashboard from Home's first tile and waits for its sync to post back. */
	protected RecordMainActivity openDashboard() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_01).performClick();
		RecordMainActivity dashboard = next(home, RecordMainActivity.class);
		waitFor(() -> dashboard.family3 != null);
		return dashboard;
	}
}
