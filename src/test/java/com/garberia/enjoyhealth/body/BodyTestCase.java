package com.garberia.enjoyhealth.body;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Setup of the body jobs: a logged-in member with one family member (man, 175 cm, 30 years) on
 * the stand-in and in the local family table, body records stored as the scale's result screen
 * stores them, and the records dashboard opened from Home.
 */
abstract class BodyTestCase extends AppTestCase {
	Family family;

	Family addFamily() throws Exception {
		logIn("13800000001", "abc123");
		String birthday = (java.time.LocalDate.now().getYear() - 30) + "-01-01";
		family = addFamily(new JSONObject().put("name", "张三").put("avatar", "").put("gender", 1)
				.put("birthday", birthday).put("weight", 70.0).put("height", 175).put("waistline", 80)
				.put("hipline", 95), true);
		return family;
	}

	BodyDB body(int resistance, float weight, String date) {
		BodyDB body = new BodyDB();
		body.setFamilyID(family.getFamilyId());
		body.setResistance(resistance);
		body.setWeight(weight);
		body.setHeight(175);
		body.setAge(30);
		body.setGender(1);
		body.setWaistline(80);
		body.setHipline(95);
		body.setRecordDate(date);
		return body;
	}

	BodyDB addBody(int resistance, float weight, String date) {
		BodyDB body = body(resistance, weight, date);
		new BodyDaoImpl(RuntimeEnvironment.getApplication()).save(body);
		return body;
	}

	/** Home → records tile; waits until the dashboard's full sync has come back. */
	RecordMainActivity openRecords() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_01).performClick();
		RecordMainActivity records = next(home, RecordMainActivity.class);
		// The sync's last step (cholesterol) stores its timestamp; body records are settled by then.
		waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("EnjoyHealt", 0)
				.getString("tchTime", null) != null);
		return records;
	}

	/** A tap (down and up on the spot), as the dashboard's flippers read it. */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
