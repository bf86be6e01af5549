package com.garberia.enjoyhealth.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.garberia.enjoyhealth.AppTestCase;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Setup shared by the user tests. */
public abstract class UserTestCase extends AppTestCase {
	protected final Application app = RuntimeEnvironment.getApplication();

	/** Runs the main looper's delayed work for the given time; true once the screen finishes. */
	protected static boolean finishedAfter(long millis, Activity activity) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return activity.isFinishing();
	}

	/** The intent of the given action that the activity started for a result (earlier ones are dropped). */
	protected static Intent started(Activity activity, String action) {
		IntentForResult started;
		while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
			if (action.equals(started.intent.getAction())) {
				return started.intent;
			}
		}
		throw new AssertionError(action + " not started");
	}

	/** Moves the open wheel dialog down by the given rows (negative: up) and confirms it. */
	protected static void pickWheel(Activity activity, int rows) {
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		View wheel = shadowOf(picker).getView();
		float row = 40 * activity.getResources().getDisplayMetrics().density;
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5 * row, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 5 * row - rows * row, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 5 * row - rows * row, 0));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Adds a family member on the stand-in for the stored member; returns its family id. */
	protected int addMember(String name, String birthday, String avatar) throws Exception {
		return addFamily(new JSONObject().put("name", name).put("gender", 1).put("birthday", birthday)
				.put("height", 170).put("weight", 65.0).put("avatar", avatar), false).getFamilyId();
	}
}
