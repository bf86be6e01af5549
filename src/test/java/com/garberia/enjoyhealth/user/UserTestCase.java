package com.garberia.enjoyhealth.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.util.btservice.MyService;
import com.garberia.util.btservice.ServiceBinder;
import com.garberia.util.common.AppSettings;
import com.garberia.util.net.WebServiceCaller;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Setup shared by the user tests. */
public abstract class UserTestCase extends AppTestCase {
	protected final Application app = RuntimeEnvironment.getApplication();

	/** Until AppTestCase binds the app's service (requests/lead.md): a binder without a service. */
	@Before
	public void bindService() {
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class),
				new ServiceBinder(null));
	}

	/** Runs the main looper's delayed work for the given time; true once the screen finishes. */
	protected static boolean finishedAfter(long millis, Activity activity) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return activity.isFinishing();
	}

	/** Adds a family member on the stand-in for the stored member; returns its family id. */
	protected int addMember(String name, String birthday, String avatar) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", AppSettings.getMemberId(app));
		params.put("clientKey", AppSettings.getClientKey(app));
		params.put("infoJson", new JSONObject().put("name", name).put("gender", 1).put("birthday", birthday)
				.put("height", 170).put("weight", 65.0).put("avatar", avatar).toString());
		return new JSONObject(WebServiceCaller.callWebService("AddFamily", params)).getJSONObject("data")
				.getInt("family_id");
	}
}
