/*
 * Exercises the diagnose search screen reached from the body area. An empty query only shows a
 * toast, and a query runs from either the keyboard's search action or the search button. Results
 * come 30 to a page, 33 after load more. Searched words are kept in MX_Diagnose_History_Search,
 * and that list shows once the field is emptied, with a long-press delete, a rerun by click and a
 * clear-all.
 */
package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends DiagnoseTestCase {

	@Test
	public void searchesByNameKeepsTheWordsAndLoadsMore() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		body.findViewById(R.id.body_area_backview).performClick();
		MXSearchActivity search = next(body, MXSearchActivity.class);
		// Robolectric reports the focused view only when told (a device gives the focused field)
		search.searchInput.requestFocus();
		shadowOf(search).setCurrentFocus(search.searchInput);
		search.findViewById(R.id.diagnose_search_idd).performClick();
		// With the field empty, the button shows the toast_empty message.
		assertEquals(search.getString(R.string.toast_empty), ShadowToast.getTextOfLatestToast());

		search.searchInput.setText("感冒");
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> search.adapter != null);
		// "感冒" gives 2 results; "发热" below gives 30, then 33 after load more.
		assertEquals(2, search.items.size());

		search.searchInput.setText("发热");
		search.findViewById(R.id.diagnose_search_idd).performClick();
		waitFor(() -> search.items.size() == 30);
		search.footerView.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> search.items.size() == 33);
		search.resultList.performItemClick(null, 0, 0);
		assertEquals(search.items.get(0).get_id(), shadowOf(search).getNextStartedActivity().getIntExtra("_id", -1));

		search.searchInput.setText("");
		// Idling the main looper lets the text-change handling switch the screen over to the
		// saved-word list.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, search.historyList.getVisibility());
		assertEquals(2, search.historyList.getAdapter().getCount());
		// Position 1 is deleted once the dialog is confirmed; the word left at position 0 is "感冒",
		// so clicking it refills the field and reruns that search, which gives 2 results.
		search.historyList.getOnItemLongClickListener().onItemLongClick(search.historyList, null, 1, 1);
		clickDialog(R.id.dialog_positive_button);
		assertEquals(1, search.historyList.getAdapter().getCount());
		search.historyList.performItemClick(null, 0, 0);
		assertEquals("感冒", search.searchInput.getText().toString());
		waitFor(() -> search.items.size() == 2);

		search.clearHistoryButton.performClick();
		clickDialog(R.id.dialog_positive_button);
		// Clearing empties the table and hides the clear button.
		assertEquals(0, DiagnoseDao.queryTableOrdered("MX_Diagnose_History_Search", null, true).getCount());
		assertEquals(View.GONE, search.clearHistoryButton.getVisibility());
	}
}
