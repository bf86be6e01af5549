/*
 * Checks the current member's dashboard: the name, gender and newest readings with their alert
 * icons, and the dashes and chart of a kind with no readings. When nobody is logged in, or no
 * member has been added, it shows a hint. Tapping that prompt starts the login or add-member
 * screen.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.glurecord.myview.GLURecord_ChartView;
import com.garberia.enjoyhealth.record.myview.BloodPressureTrendChart;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.util.entity.record.RecordBP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the records dashboard of the current member, or its prompts to log in or add a member. */
public class DashboardTest extends RecordTestCase {
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Reads, through the Robolectric shadow, which drawable resource the icon's background was
	 * created from.
	 */
	private static int iconOf(View parent, int id) {
		return shadowOf(((ImageView) parent.findViewById(id)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsCurrentMemberAndLatestReadings() throws Exception {
		int familyId = addMember("张三", 1, "1980-05-01");
		BloodPressureStore store = new BloodPressureStore(RuntimeEnvironment.getApplication());
		// Two readings a month apart; the dashboard must show the later one, 150, not the January
		// one.
		for (String[] reading : new String[][] { { "2026-01-01 08:00:00", "120" }, { "2026-02-01 08:00:00", "150" } }) {
			RecordBP bp = new RecordBP();
			bp.setFamilyId(familyId);
			bp.setSbp(Integer.parseInt(reading[1]));
			bp.setDbp(80);
			bp.setHr(72);
			bp.setRecordDate(reading[0]);
			store.save(bp);
		}
		RecordMainActivity dashboard = openDashboard();
		View root = dashboard.findViewById(R.id.recordRoot);

		assertEquals("张三", text(root, R.id.topic));
		assertEquals(dashboard.getString(R.string.male), text(root, R.id.gender));
		View bp = dashboard.findViewById(R.id.bpRecordFlipperBP);
		assertEquals("150", text(bp, R.id.SBPTitleText));
		// A systolic value of 150 is flagged high, while a diastolic value of 80 stays normal.
		assertEquals(R.drawable.record_alert_high, iconOf(bp, R.id.SBPTitleIcon));
		assertEquals(R.drawable.record_alert_normal, iconOf(bp, R.id.DBPTitleIcon));
		assertEquals("72", text(dashboard.findViewById(R.id.bpRecordFlipperHR), R.id.HRTitleText));
		assertTrue(((ViewGroup) bp.findViewById(R.id.recordPanelChartLayout)).getChildAt(0) instanceof BloodPressureTrendChart);
		View glucose = dashboard.findViewById(R.id.glucosePanel);
		// With no glucose reading, the panel shows dashes and the no-record text but still holds
		// its chart.
		assertEquals("--", text(glucose, R.id.recordTitleInt));
		assertEquals("无记录", text(glucose, R.id.recordTitleTime));
		assertTrue(((ViewGroup) glucose.findViewById(R.id.recordPanelChartLayout)).getChildAt(0) instanceof GLURecord_ChartView);
	}

	@Test
	public void promptsToLogInThenToAddMember() throws Exception {
		// Before any login, the dashboard shows the login hint, and the member area leads to the
		// login screen.
		RecordMainActivity dashboard = openDashboardAsIs();
		assertEquals("请登录", text(dashboard.findViewById(R.id.recordRoot), R.id.loginHint));
		dashboard.findViewById(R.id.familySwitchArea).performClick();
		assertStarted(dashboard, UserLoginActivity.class);

		// After logging in with no member added, the hint asks for a member while the scroll view
		// stays visible.
		logIn("13800000002", "secret2");
		dashboard = openDashboardAsIs();
		assertEquals("请添加成员", text(dashboard.findViewById(R.id.recordRoot), R.id.loginHint));
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.recordScrollView).getVisibility());
		dashboard.findViewById(R.id.addmember).performClick();
		assertStarted(dashboard, AddUserActivity.class);
	}

	private static void assertStarted(Activity from, Class<?> screen) {
		// Reads the next intent the activity started and compares its component's class name.
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
