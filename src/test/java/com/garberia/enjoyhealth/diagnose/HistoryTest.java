/*
 * Seeds 31 disease-history rows through DiagnoseDao, with ids 1 to 5 marked as children's, then
 * drives the history screen opened from the body area. The test covers paging, the children tab,
 * deleting a row by long press, opening an entry and clearing all. Table counts are checked
 * alongside the adapter, so the screen and the table must agree.
 */
package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HistoryTest extends DiagnoseTestCase {

	@Test
	public void pagesSplitsDeletesAndClearsTheHistory() throws Exception {
		// Obtains the DAO instance before the static insertRow and countRows helpers are used.
		DiagnoseDao.getInstance(RuntimeEnvironment.getApplication());
		for (int id = 1; id <= 31; id++) {
			DiagnoseDao.insertRow("MX_Diagnose_History_Disease", new String[] { "_id", "Name", "IsAdult", "IsPeds" },
					new String[] { String.valueOf(id), "病" + id, "1", id <= 5 ? "1" : "0" });
		}
		MXBodyAreaActivity body = openBodyArea();
		body.findViewById(R.id.my_activity_title_first_btn).performClick();
		MXHistoryListActivity history = next(body, MXHistoryListActivity.class);
		// The first page holds 30 rows, and load more adds the 31st.
		assertEquals(30, history.historyAdapter.getCount());
		history.footerView.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> history.historyAdapter.getCount() == 31);

		history.childRadioButton.performClick();
		waitFor(() -> history.historyAdapter.getCount() == 5);
		int first = history.childList.get(0).get_id();
		// Long-pressing position 0 and confirming removes one children's row: the tab drops from 5
		// to 4 and the table from 31 to 30.
		history.listView.getOnItemLongClickListener().onItemLongClick(history.listView, null, 0, 0);
		clickDialog(R.id.dialog_positive_button);
		waitFor(() -> history.historyAdapter.getCount() == 4);
		assertEquals(30, DiagnoseDao.countRows("MX_Diagnose_History_Disease", null, null));

		history.listView.performItemClick(null, 0, 0);
		// The click starts a detail with the new first row's _id, which must differ from the id
		// that was deleted.
		assertEquals(history.childList.get(0).get_id(), shadowOf(history).getNextStartedActivity().getIntExtra("_id", -1));
		assertEquals(false, history.childList.get(0).get_id() == first);

		history.findViewById(R.id.title_action_btn).performClick();
		clickDialog(R.id.dialog_positive_button);
		assertEquals(0, DiagnoseDao.countRows("MX_Diagnose_History_Disease", null, null));
		assertEquals(View.VISIBLE, history.findViewById(R.id.emptyIcon).getVisibility());
	}
}
