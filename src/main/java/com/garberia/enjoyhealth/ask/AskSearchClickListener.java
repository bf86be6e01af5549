/*
 * Search button handler. It hides the soft keyboard and shows a toast for an empty keyword.
 * Otherwise it records the keyword in the MX_Ask_History_Search table and starts the search: an
 * existing row for the same Word gets its UpdatedDate refreshed, and a new word is inserted.
 * Either way it finally passes the keyword to the activity's text watcher.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.ui.ToastUtil;

final class AskSearchClickListener implements View.OnClickListener {

	final AskSearchActivity activity;

	AskSearchClickListener(AskSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * getCurrentFocus() must be non-null, since its window token is read first. Flag 2 is
	 * InputMethodManager.HIDE_NOT_ALWAYS.
	 */
	public final void onClick(View view) {
		((InputMethodManager) activity.searchEditText
				.getContext().getSystemService("input_method"))
				.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), 2);
		String searchText = activity.getKeyword();
		if (DataCheckUtil.isEmpty(searchText)) {
			ToastUtil.show(activity.context, R.string.diagnose_searchWord);
		} else {
			DiagnoseDao.getInstance(activity.context);
			Cursor cursor = DiagnoseDao.queryFiltered("MX_Ask_History_Search",
					new String[] { "Word" }, new String[] { searchText }, "UpdatedDate", true);
			// A null cursor is handled like no match, so the word is inserted.
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst())
						DiagnoseDao.updateUpdatedDate("MX_Ask_History_Search", cursor
								.getInt(cursor.getColumnIndexOrThrow("_id")));
				} else {
					DiagnoseDao.insertRow("MX_Ask_History_Search",
							new String[] { "Word" }, new String[] { searchText });
				}
				cursor.close();
			} else {
				DiagnoseDao.insertRow("MX_Ask_History_Search", new String[] { "Word" },
						new String[] { searchText });
			}
			AskSearchActivity.startSearch(activity);
		}
		// This runs on both paths. For an empty keyword the watcher reloads the history list and
		// shows the history panel.
		activity.searchTextWatcher.onTextChanged(searchText, 0, 0, searchText.length());
	}
}
