package com.garberia.enjoyhealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;

import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.stub.StubServer;
import com.garberia.util.TaskExecutor;
import com.garberia.util.btservice.DiscoveryState;
import com.garberia.util.btservice.MyService;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.WebServiceCaller;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh stand-in web service on a free port of this machine, with the
 * app's address settings pointing at it. As Android would, binding MyService (every screen does on
 * resume) hands out the running service's binder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/** The app's database singletons: each test has a fresh data folder, as a fresh install would. */
	private static final String[] DATABASE_HOLDERS = { "record.db.RecordDatabase", "record.db2.RecordDatabase",
			"user.database.DatabaseHelper", "ask.db.AskDatabaseHelper", "ask.dao.TopicDao", "ask.dao.TopicSubDao",
			"ask.dao.AnswerDao", "ask.dao.QuestionHistoryDao", "ask.dao.QuestionFavorDao", "diagnose.db.DiagnoseDao",
			"diagnose.db.DbHelper", "diagnose.helper.RecordDbHelper", "diagnose.askdb.AskFavoriteStore" };

	protected StubServer server;
	protected ServiceController<MyService> service;

	@Before
	public void startServer() throws Exception {
		// The framework's clock starts at the real time, as a device's does (Robolectric's starts in 1970).
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		for (String name : DATABASE_HOLDERS) {
			Class<?> holder = Class.forName("com.garberia.enjoyhealth." + name);
			for (Field field : holder.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
						&& (field.getType() == holder || field.getType() == SQLiteDatabase.class)) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		// The list footers' click throttle (800 ms of real time) starts unset, as in a fresh process.
		ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
		server = StubServer.start(0);
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("EnjoyHealt", 0).edit()
				.putString("serviceAddress", "http://127.0.0.1:" + server.port() + "/service")
				.putString("photoAddress", "http://127.0.0.1:" + server.port()).commit();
		service = Robolectric.buildService(MyService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class),
				service.get().onBind(new Intent(app, MyService.class)));
	}

	@After
	public void stopServer() throws InterruptedException {
		// Work a test started (syncs, uploads) ends before the next test's app and server exist.
		backgroundDone();
		// No screen is left: the service's scan loop ends, as it does when the app closes.
		DiscoveryState.scanStatus = -1;
		service.destroy();
		// A meter session's read ends when onDestroy closes a device's socket; a shadow socket's read waits on.
		Thread session = ReflectionHelpers.getField(service.get(), "connectThread");
		if (session != null) {
			session.interrupt();
			waitFor(() -> !session.isAlive());
		}
		// The scan loop wakes every 5 s: it ends then, though the next test's screens raise scanStatus again.
		service.get().discoveryFlag = false;
		server.stop();
	}

	/**
	 * Setup for jobs behind the login: registers a member on the stand-in with its SMS code and
	 * stores the session as the app's login does. Returns the member id.
	 */
	protected int logIn(String phone, String password) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phoneNumber", phone);
		WebServiceCaller.callWebService("GetSMSVerifyCodeForRegister2", params);
		JSONObject form = new JSONObject().put("phone", phone).put("password", password)
				.put("verify_code", server.lastSmsCode(phone));
		params.clear();
		params.put("dataJson", form.toString());
		JSONObject data = new JSONObject(WebServiceCaller.callWebService("Register2", params))
				.getJSONObject("data");
		Context context = RuntimeEnvironment.getApplication();
		AppSettings.setMemberId(context, data.getInt("id"));
		AppSettings.setClientKey(context, data.getString("clientKey"));
		AppSettings.setUsername(context, phone);
		return data.getInt("id");
	}

	/** Calls the stand-in as the logged-in member with the given name/value pairs; returns the reply's data. */
	protected static JSONObject call(String method, Object... keysAndValues) {
		Context context = RuntimeEnvironment.getApplication();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", AppSettings.getMemberId(context));
		params.put("clientKey", AppSettings.getClientKey(context));
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		try {
			JSONObject reply = new JSONObject(WebServiceCaller.callWebService(method, params));
			if (reply.getInt("ret") != 0) {
				throw new AssertionError(method + ": " + reply);
			}
			return reply.optJSONObject("data");
		} catch (JSONException e) {
			throw new AssertionError(method + ": " + e);
		}
	}

	/**
	 * Setup: adds a family member of the given info on the stand-in for the logged-in member, and into
	 * the local family table if asked. Returns it with its family id.
	 */
	protected static Family addFamily(JSONObject info, boolean local) throws JSONException {
		Family family = new Family();
		family.setFamilyId(call("AddFamily", "infoJson", info.toString()).getInt("family_id"));
		family.setName(info.optString("name"));
		family.setAvatar(info.optString("avatar", null));
		family.setGender(info.optInt("gender"));
		family.setBirthday(info.optString("birthday"));
		family.setWeight((float) info.optDouble("weight", 0));
		family.setHeight(info.optInt("height"));
		family.setWaistline(info.optInt("waistline"));
		family.setHipline(info.optInt("hipline"));
		if (local) {
			new FamilyDaoImpl(RuntimeEnvironment.getApplication()).insert(family);
		}
		return family;
	}

	/** Waits until the app's background tasks (syncs, uploads) have ended and posted back. */
	protected static void backgroundDone() throws InterruptedException {
		ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(TaskExecutor.class, "EXECUTOR");
		waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
	}

	/** Runs the main looper until the condition holds (background work posts back to it). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.nanoTime() + 15_000_000_000L;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.nanoTime() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** Starts the activity that the given one asked for last, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
}
