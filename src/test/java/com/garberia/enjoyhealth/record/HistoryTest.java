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
import com.garberia.enjoyhealth.record.myview.BloodPressureCurveChart;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.RecordBP;

import org.junit.Test;

/** Jobs 9 to 12: each history shows its member's readings as chart, pie and list, and deletes one. */
public class HistoryTest extends RecordTestCase {
	private static Activity tab(TabActivity host, String tag) {
		return host.getLocalActivityManager().getActivity(tag);
	}

	private static String text(Activity activity, int block, int id) {
		return ((TextView) activity.findViewById(block).findViewById(id)).getText().toString();
	}

	@Test
	public void bloodPressureHistory() throws Exception {
		int familyId = addMember("张三", 1, "1980-05-01");
		BloodPressureStore store = new BloodPressureStore(org.robolectric.RuntimeEnvironment.getApplication());
		for (int[] reading : new int[][] { { 150, 95, 72 }, { 120, 80, 65 } }) {
			RecordBP bp = new RecordBP();
			bp.setFamilyId(familyId);
			bp.setSbp(reading[0]);
			bp.setDbp(reading[1]);
			bp.setHr(reading[2]);
			bp.setRecordDate(DateUtil.formatDate(null));
			store.save(bp);
		}
		RecordMainActivity dashboard = openDashboard();
		tap(dashboard.findViewById(R.id.bpRecordFlipper));
		BPRecordMainActivity history = next(dashboard, BPRecordMainActivity.class);

		{ java.lang.reflect.Field f = android.app.LocalActivityManager.class.getDeclaredField("mActivities"); f.setAccessible(true); System.out.println("DBG map=" + f.get(history.getLocalActivityManager()) + " view=" + history.getTabHost().getCurrentView() + " same=" + (history.getTabHost()==history.findViewById(android.R.id.tabhost)) + " widget=" + history.getTabHost().getTabWidget()); }
		System.out.println("DBG empty=" + history.findViewById(R.id.id_bp_empty_layout).getVisibility() + " tabs=" + history.getTabHost().getTabWidget().getTabCount() + " cur=" + history.getTabHost().getCurrentTabTag() + " rows=" + store.listByFamilyId(familyId).size()+" act="+history.getLocalActivityManager().getCurrentActivity());
		Activity chart = tab(history, "menu_1");
		assertTrue(((ViewGroup) chart.findViewById(R.id.row_table_lineChat)).getChildAt(0) instanceof BloodPressureCurveChart);
		assertEquals("50%", text(chart, R.id.lytSystolic, R.id.rbr_High_percent_9095));
		history.findViewById(R.id.v_Tab_Pie).performClick();
		waitFor(() -> ((ViewFlipper) chart.findViewById(R.id.view_flipper)).getDisplayedChild() == 1);

		history.findViewById(R.id.v_Tab_List).performClick();
		ListView list = (ListView) tab(history, "menu_3").findViewById(R.id.listRecord);
		assertEquals(2, list.getAdapter().getCount());
		deleteRow(list, 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, store.listByFamilyId(familyId).size());
	}
}
