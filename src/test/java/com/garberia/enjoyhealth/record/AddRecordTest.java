/*
 * Opens each add screen from the dashboard through the chooser, turns its wheels to a reading and
 * saves it. It then checks the stored row and what the dashboard shows. Each wheel target is
 * written as the value minus an offset, as in 72 - 15 steps for a weight of 72. Two cases hold the
 * server's lock so that overlapping syncs meet, and then check that the local table and the server
 * agree.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.add.AddBodyActivity;
import com.garberia.enjoyhealth.record.add.AddBpActivity;
import com.garberia.enjoyhealth.record.add.AddGluActivity;
import com.garberia.enjoyhealth.record.add.AddTchActivity;
import com.garberia.enjoyhealth.record.add.AddUaActivity;
import com.garberia.enjoyhealth.record.add.ChooseAddActivity;
import com.garberia.enjoyhealth.record.bprecord.BPResultActivity;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.json.UserDataLoader;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Jobs 3 to 7: a reading entered on its add screen is stored and shows on the dashboard. */
public class AddRecordTest extends RecordTestCase {
	/**
	 * Set by openAddScreen to the member it adds, whose rows the tests later read back.
	 */
	private int familyId;

	private <T extends Activity> T openAddScreen(int item, Class<T> screen) throws Exception {
		// Every test starts from a new member, added here before the dashboard opens.
		familyId = addMember("张三", 1, "1980-05-01");
		return addScreen(openDashboard(), item, screen);
	}

	/** Dashboard → add button → the chooser's item → the add screen. */
	private static <T extends Activity> T addScreen(RecordMainActivity dashboard, int item, Class<T> screen) {
		dashboard.findViewById(R.id.my_activity_title_first_btn).performClick();
		ChooseAddActivity chooser = next(dashboard, ChooseAddActivity.class);
		chooser.findViewById(item).performClick();
		return next(chooser, screen);
	}

	/**
	 * Formats the day that many days before today as yyyy-MM-dd, the date part of stored record
	 * dates. Locale.US keeps the digits independent of the device locale.
	 */
	private static String daysAgo(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -days);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}



	@Test
	public void addsWeightWithChosenDate() throws Exception {
		AddBodyActivity add = openAddScreen(R.id.item_body, AddBodyActivity.class);
		// 57 steps on the whole-kilogram wheel and 5 on the tenths wheel give 72.5 kg.
		turn(add.findViewById(R.id.addActivity_leftLayout), 0, 72 - 15);
		turn(add.findViewById(R.id.addActivity_leftLayout), 1, 5);
		// Switches the right side to its date and time wheels.
		add.findViewById(R.id.addActivity_rightButton).performClick();
		// The day wheel is moved 362 steps, which the assertion below ties to three days before
		// today; the hour and minute wheels then give 08:30.
		turn(add.findViewById(R.id.addActivity_rightLayout), 0, 365 - 3);
		turn(add.findViewById(R.id.addActivity_rightLayout), 1, 8);
		turn(add.findViewById(R.id.addActivity_rightLayout), 2, 30);
		add.findViewById(R.id.title_action_btn).performClick();

		BodyDB body = new BodyDaoImpl(add).getLatestBody(familyId);
		assertEquals(72.5f, body.getWeight(), 0.01f);
		assertEquals(daysAgo(3) + " 08:30:00", body.getRecordDate());
		RecordMainActivity dashboard = next(add, RecordMainActivity.class);
		shows(dashboard.findViewById(R.id.bodyRecordFlipperWeight), R.id.recordTitleInt, "72");
	}

	@Test
	public void twoWeightSavesInARowKeepOneRowEach() throws Exception {
		AddBodyActivity add = openAddScreen(R.id.item_body, AddBodyActivity.class);
		backgroundDone();
		nextSecond();
		// Both saves' dashboard syncs wait at the server until the second has begun: they share one list.
		synchronized (server) {
			turn(add.findViewById(R.id.addActivity_leftLayout), 0, 83 - 15);
			turn(add.findViewById(R.id.addActivity_leftLayout), 1, 7);
			add.findViewById(R.id.title_action_btn).performClick();
			RecordMainActivity first = next(add, RecordMainActivity.class);
			// rankList1 is a static field of UserDataLoader that a sync reply replaces, so its
			// first non-null value marks the first save's sync.
			waitFor(() -> ReflectionHelpers.getStaticField(UserDataLoader.class, "rankList1") != null);
			Object firstList = ReflectionHelpers.getStaticField(UserDataLoader.class, "rankList1");
			AddBodyActivity again = addScreen(first, R.id.item_body, AddBodyActivity.class);
			turn(again.findViewById(R.id.addActivity_leftLayout), 0, 82 - 15);
			turn(again.findViewById(R.id.addActivity_leftLayout), 1, 9);
			again.findViewById(R.id.title_action_btn).performClick();
			next(again, RecordMainActivity.class);
			// A different list object means the second save's sync has replied as well.
			waitFor(() -> ReflectionHelpers.getStaticField(UserDataLoader.class, "rankList1") != firstList);
		}
		backgroundDone();
		// Each body id may be added to the set only once; a repeated id fails the test with that
		// id as the message.
		List<BodyDB> rows = new BodyDaoImpl(add).listBodiesByFamilyId(familyId);
		Set<String> ids = new HashSet<String>();
		for (BodyDB row : rows) {
			assertTrue(row.getBodyID(), ids.add(row.getBodyID()));
		}
		// After both syncs, the local rows and the server's body records must match in count.
		assertEquals(serverRecords("body").length(), rows.size());
	}

	@Test
	public void addsBloodPressureThroughItsResult() throws Exception {
		AddBpActivity add = openAddScreen(R.id.item_bp, AddBpActivity.class);
		// The systolic layout holds both pressures: 100 steps give 150 on its first wheel, and 65
		// steps give 95 on its second. The diastolic layout's wheel takes the pulse, where 22
		// steps give 72.
		turn(add.findViewById(R.id.addActivity_systolicLayout), 0, 150 - 50);
		turn(add.findViewById(R.id.addActivity_systolicLayout), 1, 95 - 30);
		turn(add.findViewById(R.id.addActivity_diastolicLayout), 0, 72 - 50);
		add.findViewById(R.id.title_action_btn).performClick();
		BPResultActivity result = next(add, BPResultActivity.class);

		// 150/95 is level 4 of 7: the marker sits over the fifth column of the bar.
		assertEquals(result.getString(R.string.record_blood_pressure_level_low),
				text(result, R.id.id_bp_result_level));
		RelativeLayout bar = (RelativeLayout) result.findViewById(R.id.id_bp_result_level_and_icon_layout);
		android.view.View marker = result.findViewById(R.id.id_bp_img_close_face);
		waitFor(() -> ((RelativeLayout.LayoutParams) marker.getLayoutParams()).leftMargin != 0);
		// The fifth column's center lies 4.5 of the bar's seven column widths from its left edge.
		// Half the marker's width is taken off so that the marker is centered there.
		assertEquals((int) (4.5 * bar.getWidth() / 7f - marker.getWidth() / 2f),
				((RelativeLayout.LayoutParams) marker.getLayoutParams()).leftMargin);

		result.findViewById(R.id.id_bp_result_share).performClick();
		// Sharing starts a chooser whose wrapped intent carries the text, so the reading is read
		// from the EXTRA_TEXT of EXTRA_INTENT.
		Intent chooser = shadowOf(result).getNextStartedActivity();
		String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared, shared.contains("收缩压 150") && shared.contains("脉搏 72"));

		backgroundDone();
		nextSecond();
		// The current rankList2 is kept so that the wait below can tell when a newer sync reply
		// has replaced it.
		Object lastSync = ReflectionHelpers.getStaticField(UserDataLoader.class, "rankList2");
		RecordMainActivity dashboard;
		// The save's upload waits at the server until the dashboard's full sync has begun: both store the reply.
		synchronized (server) {
			result.findViewById(R.id.id_bp_result_save).performClick();
			dashboard = next(result, RecordMainActivity.class);
			waitFor(() -> ReflectionHelpers.getStaticField(UserDataLoader.class, "rankList2") != lastSync);
		}
		RecordBP stored = new BloodPressureStore(result).getLatest(familyId);
		assertEquals(150, stored.getSbp());
		assertEquals(95, stored.getDbp());
		shows(dashboard.findViewById(R.id.bpRecordFlipperBP), R.id.SBPTitleText, "150");
		// The upload may finish after the dashboard shows, so the test waits until the server
		// holds exactly one blood-pressure record.
		waitFor(() -> {
			try {
				return serverRecords("bp").length() == 1;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		backgroundDone();
		// Exactly one local row shows that the reading was not stored twice by the save and the
		// sync reply together.
		assertEquals(1, new BloodPressureStore(result).listByFamilyId(familyId).size());
	}

	@Test
	public void addsGlucoseAfterMeal() throws Exception {
		AddGluActivity add = openAddScreen(R.id.item_glu, AddGluActivity.class);
		// 5 steps on the first wheel and 2 on the second give 6.2.
		turn(add.findViewById(R.id.add_view_wheel_left), 0, 5);
		turn(add.findViewById(R.id.add_view_wheel_left), 1, 2);
		// The middle button and one step on the center wheel pick the reading's time, which is
		// stored as during 0.
		add.findViewById(R.id.addText_button_middleText).performClick();
		turn(add.findViewById(R.id.add_view_wheel_center), 0, 1);
		add.findViewById(R.id.title_action_btn).performClick();

		Glucose stored = new GlucoseStore(add).getLatest(familyId);
		assertEquals(6.2f, stored.getGlu(), 0.001f);
		assertEquals(0, stored.getDuring());
		RecordMainActivity dashboard = next(add, RecordMainActivity.class);
		// The panel's whole-number part shows the 6 of 6.2.
		shows(dashboard.findViewById(R.id.glucosePanel), R.id.recordTitleInt, "6");
	}

	@Test
	public void addsUricAcid() throws Exception {
		AddUaActivity add = openAddScreen(R.id.item_ua, AddUaActivity.class);
		// 25 steps on the second wheel alone give 0.35, which the panel shows as the decimal part
		// .35.
		turn(add.findViewById(R.id.add_ua_list1), 1, 25);
		add.findViewById(R.id.title_action_btn).performClick();

		UricAcid stored = new UricAcidStore(add).getLatest(familyId);
		assertEquals(0.35f, stored.getUA(), 0.001f);
		RecordMainActivity dashboard = next(add, RecordMainActivity.class);
		shows(dashboard.findViewById(R.id.uricAcidPanel), R.id.recordTitleDecimal, ".35 mmol/L");
	}

	@Test
	public void addsCholesterol() throws Exception {
		AddTchActivity add = openAddScreen(R.id.item_tch, AddTchActivity.class);
		// 2 steps on the first wheel and 50 on the second give 4.5, whose decimal part .5 the
		// panel shows.
		turn(add.findViewById(R.id.value_bottom), 0, 2);
		turn(add.findViewById(R.id.value_bottom), 1, 50);
		add.findViewById(R.id.title_action_btn).performClick();

		Cholesterol stored = new CholesterolStore(add).getLatest(familyId);
		assertEquals(4.5f, stored.getTCH(), 0.001f);
		RecordMainActivity dashboard = next(add, RecordMainActivity.class);
		shows(dashboard.findViewById(R.id.cholesterolPanel), R.id.recordTitleDecimal, ".5 mmol/L");
	}
}
