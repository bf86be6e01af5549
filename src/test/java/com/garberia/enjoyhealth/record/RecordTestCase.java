package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Setup shared by the record tests: a logged-in member with one family member on the stand-in. */
public abstract class RecordTestCase extends AppTestCase {
	protected int memberId;

	/** Logs in and adds a family member on the stand-in (the dashboard's sync brings it home). */
	protected int addMember(String name, int gender, String birthday) throws Exception {
		if (memberId == 0) {
			memberId = logIn("13800000001", "secret1");
		}
		return addFamily(new JSONObject().put("name", name).put("gender", gender).put("birthday", birthday)
				.put("height", 170).put("weight", "65.0").put("waistline", 80).put("hipline", 90), false).getFamilyId();
	}

	/** The dashboard opened last, to pause and resume it as Android does when a screen above it closes. */
	protected ActivityController<RecordMainActivity> dashboardController;

	/** Opens the records dashboard from Home's first tile and waits for its sync to bring the member home. */
	protected RecordMainActivity openDashboard() throws Exception {
		RecordMainActivity dashboard = openDashboardAsIs();
		waitFor(() -> dashboard.family3 != null);
		return dashboard;
	}

	/** Opens the records dashboard from Home's first tile (logged out, or before any member is home). */
	protected RecordMainActivity openDashboardAsIs() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_01).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(RecordMainActivity.class.getName(), intent.getComponent().getClassName());
		dashboardController = Robolectric.buildActivity(RecordMainActivity.class, intent).setup();
		return dashboardController.get();
	}

	/** Waits until the panel's text view shows the text (the dashboard redraws when its sync posts back). */
	protected static void shows(View panel, int id, String text) throws InterruptedException {
		TextView view = (TextView) panel.findViewById(id);
		waitFor(() -> text.equals(view.getText().toString()));
	}

	/**
	 * Waits for the clock's next second. A sync uploads the rows whose Timestamp (whole seconds) is
	 * after the last sync's: a row changed in that same second would wait for a later change.
	 */
	protected static void nextSecond() throws InterruptedException {
		Thread.sleep(1000 - System.currentTimeMillis() % 1000);
	}

	/** A finger tap on the view (down and up at one spot); a click it makes runs. */
	protected static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Long-presses the list's row and confirms the delete dialog it opens. */
	protected static void deleteRow(ListView list, int position) {
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list),
				position, position);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
	}

	/** Turns the n-th wheel of the panel to the item, as a drag that stops there. */
	protected static void turn(View panel, int n, int item) {
		List<WheelView> wheels = new ArrayList<WheelView>();
		collectWheels(panel, wheels);
		WheelView wheel = wheels.get(n);
		wheel.setCurrentItem(item);
		long t = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static void collectWheels(View view, List<WheelView> wheels) {
		if (view instanceof WheelView) {
			wheels.add((WheelView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectWheels(((ViewGroup) view).getChildAt(i), wheels);
			}
		}
	}

	/** The member's records of one kind ("bp", "body", "bg", "ua", "tch") as the stand-in keeps them. */
	protected JSONArray serverRecords(String kind) throws Exception {
		return call("Sync", "data", new JSONObject().put("timestamp", "0").put(kind, new JSONArray()).toString())
				.getJSONArray(kind);
	}
}
