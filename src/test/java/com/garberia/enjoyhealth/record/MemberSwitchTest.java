/*
 * Adds two family members and opens the dashboard, which shows the first. It then picks the second
 * member in the family chooser and checks that AppSettings now holds that member's id. After a
 * pause and resume, the dashboard's title must show the new member.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.util.common.AppSettings;

import org.junit.Test;

/** Job 2: the family chooser makes another member the dashboard's current one. */
public class MemberSwitchTest extends RecordTestCase {
	@Test
	public void switchesMemberThroughTheChooser() throws Exception {
		addMember("张三", 1, "1980-05-01");
		int second = addMember("李四", 0, "1985-03-02");
		RecordMainActivity dashboard = openDashboard();
		assertEquals("张三", ((TextView) dashboard.findViewById(R.id.topic)).getText().toString());

		dashboard.findViewById(R.id.familyInfoArea).performClick();
		FamilyMainActivity chooser = next(dashboard, FamilyMainActivity.class);
		ListView list = (ListView) chooser.findViewById(R.id.listView_familyList);
		// Three rows are expected: the header plus the two members. Waiting for that count keeps
		// the test from reading a list that has not loaded yet.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// Row 0 is the list's pull-to-refresh header; the members follow, sorted by name.
		int row = hasText(list.getAdapter().getView(1, null, list), "李四") ? 1 : 2;
		// The click goes through the list's item-click path with the row's own view and position,
		// as a tap on that row would.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		assertEquals(second, AppSettings.getCurrentFamilyId(dashboard));

		// The title is read only after pause and resume, the point at which the dashboard rereads
		// the current member.
		dashboardController.pause().resume();
		assertEquals("李四", ((TextView) dashboard.findViewById(R.id.topic)).getText().toString());
	}

	/**
	 * Depth-first search for a TextView whose whole text equals the given text; a TextView ends
	 * the search of its branch, and any other non-group view yields false.
	 */
	private static boolean hasText(View view, String text) {
		if (view instanceof TextView) {
			return text.equals(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (hasText(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
