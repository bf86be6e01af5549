/*
 * Touch handler shared by the submit button and the clear icon, and it acts on ACTION_DOWN only.
 * Submit repeats the search button's steps: a toast on an empty keyword, otherwise an upsert of
 * the word into MX_Ask_History_Search and the search, then a pass through the text watcher. The
 * clear icon empties the box and shows the history panel.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.ui.ToastUtil;

final class AskSearchTouchListener implements View.OnTouchListener {

	final AskSearchActivity activity;

	AskSearchTouchListener(AskSearchActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// Work runs on the down event, as soon as the finger touches, rather than on release.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (view.getId()) {
			default:
				break;

			case R.id.btn_submit_id:
				String searchInput_str = activity.getKeyword();
				if (DataCheckUtil.isEmpty(searchInput_str)) {
					ToastUtil.show(activity.context, R.string.searchWord);
				} else {
					DiagnoseDao.getInstance(activity.context);
					Cursor cursor = DiagnoseDao.queryFiltered("MX_Ask_History_Search",
							new String[] { "Word" }, new String[] { searchInput_str }, "UpdatedDate", true);
					// A null cursor is handled like no match, so the word is inserted rather than
					// dropped.
					if (cursor != null) {
						if (cursor.getCount() > 0) {
							if (cursor.moveToFirst())
								DiagnoseDao.updateUpdatedDate("MX_Ask_History_Search", cursor
										.getInt(cursor.getColumnIndexOrThrow("_id")));
						} else {
							DiagnoseDao.insertRow("MX_Ask_History_Search",
									new String[] { "Word" }, new String[] { searchInput_str });
						}
						cursor.close();
					} else {
						DiagnoseDao.insertRow("MX_Ask_History_Search", new String[] { "Word" },
								new String[] { searchInput_str });
					}
					AskSearchActivity.startSearch(activity);
				}
				// This runs whether or not the keyword was empty. An empty one makes the watcher
				// reload the history and show the history panel.
				activity.searchTextWatcher.onTextChanged(searchInput_str, 0, 0, searchInput_str.length());
			break;
			
			case R.id.iv_clean_id:
				// Clears the box before showHistoryPanel runs.
				activity.searchEditText.setText("");
				AskSearchActivity.showHistoryPanel(activity);
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still receive it.
		return false;
	}
}
