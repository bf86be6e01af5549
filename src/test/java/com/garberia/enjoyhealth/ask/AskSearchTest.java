/*
 * Tests AskSearchActivity. Questions are searched by word and the results paged, and each searched
 * word is kept in the MX_Ask_History_Search table. The history panel lists those words so they can
 * be searched again, deleted one at a time or all cleared. Words are checked both in the
 * activity's historyList and directly in the table through stored.
 */
package com.garberia.enjoyhealth.ask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.entity.diagnose.CommonListItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Searching questions by words, and the search history. */
public class AskSearchTest extends AskTestCase {

	private AskSearchActivity openSearch() {
		AskMainActivity ask = openAsk();
		ask.findViewById(R.id.ll_search).performClick();
		AskSearchActivity search = next(ask, AskSearchActivity.class);
		// The user's tap on the box gives it the focus (Robolectric tracks the activity's focus apart).
		shadowOf(search).setCurrentFocus(search.findViewById(R.id.input));
		// The returned screen already has the input focused, so both tests can type and search at
		// once.
		return search;
	}

	/**
	 * Sends a bare ACTION_DOWN at (0,0) with no ACTION_UP, for views that act on touch rather than
	 * on click. The obtained event is not recycled.
	 */
	private static void touch(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static List<String> history(AskSearchActivity search) {
		List<String> words = new ArrayList<String>();
		// Each entry of historyList is cast to CommonListItem; any other type would throw
		// ClassCastException.
		for (Object item : search.historyList) {
			words.add(((CommonListItem) item).getItemWord());
		}
		return words;
	}

	/**
	 * Counts the rows of the search history table whose Word column equals word, so saving and
	 * deleting are checked in the database itself.
	 */
	private static int stored(String word) {
		return DiagnoseDao.countRows("MX_Ask_History_Search", new String[] { "Word" }, new String[] { word });
	}

	@Test
	public void searchByWordsPagedAndEmptyRefused() throws Exception {
		AskSearchActivity search = openSearch();
		EditText input = search.findViewById(R.id.input);
		// Searching with an empty box is refused with the diagnose_searchWord toast.
		search.findViewById(R.id.search_btn).performClick();
		assertEquals(search.getString(R.string.diagnose_searchWord), ShadowToast.getTextOfLatestToast());

		input.setText("血压");
		// The keyboard's search action must run the same search as the button and store the word
		// once.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> search.searchResults.size() == 30);
		assertEquals(1, stored("血压"));
		ListView results = search.resultListView;
		assertEquals(View.VISIBLE, search.resultPanel.getVisibility());
		results.findViewById(R.id.loadMoreButton).performClick();
		// 33 results are a page of 30 and then the last 3, after which the footer is removed.
		waitFor(() -> search.searchResults.size() == 33);
		assertEquals(0, results.getFooterViewsCount());

		results.performItemClick(null, 0, 0);
		Intent info = shadowOf(search).getNextStartedActivity();
		assertEquals(AskInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(3, info.getIntExtra("num", 0));
	}

	@Test
	public void historyListSearchAgainDeleteAndClear() throws Exception {
		AskSearchActivity search = openSearch();
		EditText input = search.findViewById(R.id.input);
		// Before any search the history panel shows its empty view.
		assertEquals(View.VISIBLE, search.historyEmptyView.getVisibility());
		input.setText("血压");
		search.findViewById(R.id.search_btn).performClick();
		input.setText("头痛");
		// The first word is searched with the button and the second by a touch on the submit view,
		// and both must end up in the history.
		touch(search.findViewById(R.id.btn_submit_id));
		waitFor(() -> stored("头痛") == 1);
		// Touching the clean view empties the box and brings back the history panel holding both
		// words.
		touch(search.findViewById(R.id.iv_clean_id));
		waitFor(() -> search.historyList.size() == 2);
		assertEquals("", input.getText().toString());
		assertEquals(View.VISIBLE, search.historyPanel.getVisibility());

		ListView words = search.historyListView;
		assertEquals(2, words.getAdapter().getCount());
		// The order of historyList is not assumed; each word's position is looked up first.
		words.performItemClick(null, history(search).indexOf("血压"), 0);
		assertEquals("血压", input.getText().toString());
		waitFor(() -> search.searchResults.size() == 30);

		words.getOnItemLongClickListener().onItemLongClick(words, null, history(search).indexOf("头痛"), 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(search.getString(R.string.question_delete_history),
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		// Confirming the dialog deletes only that word, from both the table and the list.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		waitFor(() -> search.historyList.size() == 1);
		assertEquals(0, stored("头痛"));

		search.findViewById(R.id.clear_all).performClick();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(search.getString(R.string.ask_search_clear_tips),
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		// Clear-all removes the remaining word, shows the empty view and hides the clear button.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		assertEquals(0, stored("血压"));
		assertEquals(View.VISIBLE, search.historyEmptyView.getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.clear_all).getVisibility());
	}
}
