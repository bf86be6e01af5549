/*
 * Keyboard action handler that runs the same steps as the search button, but only for the search
 * key. It hides the keyboard and shows a toast on empty input. Otherwise it upserts the keyword
 * into MX_Ask_History_Search and starts the search, then passes the keyword to the text watcher.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.ui.ToastUtil;

final class AskSearchEditorActionListener implements TextView.OnEditorActionListener {

	final AskSearchActivity activity;

	AskSearchEditorActionListener(AskSearchActivity activity) {
		this.activity = activity;
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// actionId 3 is EditorInfo.IME_ACTION_SEARCH. Any other editor action skips every step and
		// returns false.
		if (actionId == 3) {
			((InputMethodManager) activity.searchEditText
					.getContext().getSystemService("input_method"))
					.hideSoftInputFromWindow(activity.getCurrentFocus()
							.getWindowToken(), 2);
			String searchText = activity.getKeyword();
			if (DataCheckUtil.isEmpty(searchText)) {
				ToastUtil.show(activity.context, R.string.diagnose_searchWord);
			} else {
				DiagnoseDao.getInstance(activity.context);
				Cursor cursor = DiagnoseDao.queryFiltered(
						"MX_Ask_History_Search", new String[] { "Word" },
						new String[] { searchText }, "UpdatedDate", true);
				if (cursor != null) {
					// For example, searching "cold" twice inserts a row the first time. The second
					// time it finds that row and only refreshes its UpdatedDate, so the table
					// keeps one row per word.
					if (cursor.getCount() > 0) {
						if (cursor.moveToFirst())
							DiagnoseDao.updateUpdatedDate("MX_Ask_History_Search",
									cursor.getInt(cursor
											.getColumnIndexOrThrow("_id")));
					} else {
						DiagnoseDao
								.insertRow("MX_Ask_History_Search",
										new String[] { "Word" },
										new String[] { searchText });
					}
					cursor.close();
				} else {
					DiagnoseDao.insertRow("MX_Ask_History_Search",
							new String[] { "Word" },
							new String[] { searchText });
				}
				AskSearchActivity.startSearch(activity);
			}
			activity.searchTextWatcher.onTextChanged(searchText, 0, 0, searchText.length());
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
