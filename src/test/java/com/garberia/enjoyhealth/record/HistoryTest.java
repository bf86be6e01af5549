/*
 * Checks the four record-history screens that the records dashboard opens. Each test adds a family
 * member, saves two readings of one kind straight into that kind's local store, then taps the
 * dashboard panel to open the history TabActivity. It reads a 50% share from the chart tab while
 * both readings still count. It then runs checkTabs, which deletes one row through the list tab,
 * and asks the store again to confirm that one reading is left. The class-level Config puts
 * RealTabShadows in place, so each tab's activity is really started and can be found again by its
 * tag.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TabActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.bprecord.BPRecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.enjoyhealth.record.glurecord.GLURecordMainActivity;
import com.garberia.enjoyhealth.record.glurecord.myview.GlucoseChartView;
import com.garberia.enjoyhealth.record.myview.BloodPressureCurveChart;
import com.garberia.enjoyhealth.record.tchrecord.TCHRecordMainActivity;
import com.garberia.enjoyhealth.record.tchrecord.myview.CholesterolChartView;
import com.garberia.enjoyhealth.record.uarecord.UARecordMainActivity;
import com.garberia.enjoyhealth.record.uarecord.myview.UricAcidView;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.record.UricAcid;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 9 to 12: each history shows its member's readings as chart, pie and list, and deletes one. */
@Config(shadows = { RealTabShadows.RealTabHost.class, RealTabShadows.RealTabSpec.class,
		RealTabShadows.RealTabActivity.class,
		RealTabShadows.RealActivityGroup.class, RealTabShadows.TabActivityManager.class })
public class HistoryTest extends RecordTestCase {
	// With the TabActivityManager shadow in place, this returns the activity that shadow stored
	// for the tag, or null if that tab was never shown.
	private static Activity tab(TabActivity host, String tag) {
		return host.getLocalActivityManager().getActivity(tag);
	}

	// The lookup is scoped to the block view first, so an id used in more than one part of a page
	// resolves to the copy inside the named block.
	private static String text(Activity activity, int block, int id) {
		return ((TextView) activity.findViewById(block).findViewById(id)).getText().toString();
	}

	/** The history screen that tapping the dashboard's panel opens. */
	private <T extends Activity> T openHistory(int panel, Class<T> screen) throws Exception {
		// openDashboard returns only after the dashboard's sync has brought the member home, so
		// the panel tapped next has the member's readings to show.
		RecordMainActivity dashboard = openDashboard();
		// A real down/up touch is dispatched instead of performClick, so the panel's own touch
		// handling decides whether a click happens; tap then idles the main looper so the started
		// activity is recorded.
		tap(dashboard.findViewById(panel));
		return next(dashboard, screen);
	}

	/** Chart tab: its chart view; pie tab: the chart page flips to the pies; list tab: delete the first row. */
	private static ListView checkTabs(TabActivity history, int chart, Class<?> chartView, int pieTab, int flipper,
			int listTab, int list) throws Exception {
		// menu_1 is the chart tab's page; the pie view lives on the same page behind a
		// ViewFlipper, so this reference is reused after the pie tab is tapped.
		Activity page = tab(history, "menu_1");
		// chartView arrives as a Class, so only the type of the container's first child is
		// checked, not its contents.
		assertTrue(chartView.isInstance(((ViewGroup) page.findViewById(chart)).getChildAt(0)));
		history.findViewById(pieTab).performClick();
		// The flip is polled with waitFor rather than asserted at once, so a flip that lands after
		// the click still passes.
		waitFor(() -> ((ViewFlipper) page.findViewById(flipper)).getDisplayedChild() == 1);
		history.findViewById(listTab).performClick();
		// The shadow's startActivity creates a tab's activity when the tab is first shown, so
		// menu_3 is looked up only after the list tab has been clicked.
		ListView rows = (ListView) tab(history, "menu_3").findViewById(list);
		// Two rows, one per reading the caller saved; deleteRow long-presses row 0 and confirms
		// the dialog, after which the adapter must hold one.
		assertEquals(2, rows.getAdapter().getCount());
		deleteRow(rows, 0);
		assertEquals(1, rows.getAdapter().getCount());
		return rows;
	}

	@Test
	public void bloodPressureHistory() throws Exception {
		// addMember logs in on first use and returns the new member's family id, which ties every
		// reading below to that member.
		int familyId = addMember("张三", 1, "1980-05-01");
		BloodPressureStore store = new BloodPressureStore(RuntimeEnvironment.getApplication());
		// Each triple is systolic, diastolic, heart rate; exactly one of the two readings falls in
		// the band whose share is read below, so 1 of 2 gives 50%.
		for (int[] reading : new int[][] { { 150, 95, 72 }, { 120, 80, 65 } }) {
			RecordBP bp = new RecordBP();
			bp.setFamilyId(familyId);
			bp.setSbp(reading[0]);
			bp.setDbp(reading[1]);
			bp.setHr(reading[2]);
			bp.setRecordDate(DateUtil.formatDate(null));
			store.save(bp);
		}
		BPRecordMainActivity history = openHistory(R.id.bpRecordFlipper, BPRecordMainActivity.class);

		// Read before checkTabs deletes a row, while both readings still count toward the share.
		assertEquals("50%", text(tab(history, "menu_1"), R.id.lytSystolic, R.id.rbr_High_percent_9095));
		checkTabs(history, R.id.row_table_lineChat, BloodPressureCurveChart.class, R.id.v_Tab_Pie, R.id.view_flipper,
				R.id.v_Tab_List, R.id.listRecord);
		// The delete in the list tab must reach the local store, not only the adapter: one of the
		// two saved rows remains for this member.
		assertEquals(1, store.listByFamilyId(familyId).size());
	}

	@Test
	public void glucoseHistory() throws Exception {
		int familyId = addMember("张三", 1, "1980-05-01");
		GlucoseStore store = new GlucoseStore(RuntimeEnvironment.getApplication());
		for (float value : new float[] { 6.2f, 5.0f }) {
			Glucose glucose = new Glucose();
			glucose.setFamilyID(familyId);
			glucose.setGlu(value);
			// Both readings share during value 1, so they fall in the same pie group and the 50%
			// split is between these two alone.
			glucose.setDuring(1);
			glucose.setRecordDate(DateUtil.formatDate(null));
			store.save(glucose);
		}
		GLURecordMainActivity history = openHistory(R.id.glucosePanel, GLURecordMainActivity.class);

		// Both readings are fasting ones: one of them is high (≥ 5.9).
		assertEquals("50%", text(tab(history, "menu_1"), R.id.after_sugar_pie, R.id.high_percent));
		checkTabs(history, R.id.chart, GlucoseChartView.class, R.id.tab_main_2, R.id.flipper, R.id.tab_main_3,
				R.id.listview);
		assertEquals(1, store.listByFamilyId(familyId).size());
	}

	@Test
	public void uricAcidHistory() throws Exception {
		int familyId = addMember("张三", 1, "1980-05-01");
		UricAcidStore store = new UricAcidStore(RuntimeEnvironment.getApplication());
		// 0.40 and 0.30: exactly one of the two counts toward high_percent in stats_view, so 1 of
		// 2 gives 50%.
		for (float value : new float[] { 0.40f, 0.30f }) {
			UricAcid ua = new UricAcid();
			ua.setFamilyID(familyId);
			ua.setUA(value);
			ua.setRecordDate(DateUtil.formatDate(null));
			store.save(ua);
		}
		UARecordMainActivity history = openHistory(R.id.uricAcidPanel, UARecordMainActivity.class);

		// As in the other histories, the share is read before the delete, while both readings
		// still count.
		assertEquals("50%", text(tab(history, "menu_1"), R.id.stats_view, R.id.high_percent));
		checkTabs(history, R.id.uarecord_chart, UricAcidView.class, R.id.bottom_tab2, R.id.bodycontainer_flipper,
				R.id.bottom_tab3, R.id.uarecord_list);
		assertEquals(1, store.listByFamilyId(familyId).size());
	}

	@Test
	public void cholesterolHistory() throws Exception {
		int familyId = addMember("张三", 1, "1980-05-01");
		CholesterolStore store = new CholesterolStore(RuntimeEnvironment.getApplication());
		// 5.5 and 4.0: exactly one of the two counts toward tvTotalPercent, so 1 of 2 gives 50%.
		for (float value : new float[] { 5.5f, 4.0f }) {
			Cholesterol tch = new Cholesterol();
			tch.setFamilyID(familyId);
			tch.setTCH(value);
			tch.setRecordDate(DateUtil.formatDate(null));
			store.save(tch);
		}
		TCHRecordMainActivity history = openHistory(R.id.cholesterolPanel, TCHRecordMainActivity.class);

		assertEquals("50%", text(tab(history, "menu_1"), R.id.lnPie, R.id.tvTotalPercent));
		checkTabs(history, R.id.lnChat, CholesterolChartView.class, R.id.vMenu2, R.id.vfContent, R.id.vMenu3,
				R.id.lvHealthList);
		assertEquals(1, store.listByFamilyId(familyId).size());
	}
}
