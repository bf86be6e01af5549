/*
 * Handles the keyboard's search action with the same steps as the search button. It hides the
 * keyboard, saves or refreshes the keyword in the search history table, and starts the search or
 * shows a toast on empty input. It then feeds the keyword to the text watcher.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Context;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.ui.ToastUtil;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final MXSearchActivity activity;
	
	SearchEditorActionListener(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Any other editor action is ignored, and the KeyEvent argument is never read.
		if(actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.lastKeyword = activity.getKeyword();
			if(!DataCheckUtil.isEmpty(activity.lastKeyword)) {
				// 添加搜索记录
				DiagnoseDao.getInstance(activity.activity);
				// Deduplicates by Word. An existing row only gets a new UpdatedDate, while no
				// match or a null cursor inserts a fresh row, so repeated searches for the same
				// word add no duplicates.
				Cursor cursor = DiagnoseDao.queryFiltered(
						"MX_Diagnose_History_Search",
						new String[] { "Word" },
						new String[] { activity.lastKeyword }, 
						"UpdatedDate",true);
				if(cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.moveToFirst()) {
							DiagnoseDao.updateUpdatedDate(
									"MX_Diagnose_History_Search",
									cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
						}
					}
					else {
						DiagnoseDao.insertRow(
								"MX_Diagnose_History_Search",
								new String[] { "Word" },
								new String[] { activity.lastKeyword });
					}
					cursor.close();
				}
				else {
					DiagnoseDao.insertRow(
							"MX_Diagnose_History_Search",
							new String[] { "Word" },
							new String[] { activity.lastKeyword });
				}
				activity.searchStart();
			}
			else {
				ToastUtil.show(activity.context, R.string.toast_empty);
			}
			// Feeding the watcher an empty keyword reloads the saved history, the same as when the
			// field is cleared.
			activity.textWatcher.onTextChanged(activity.lastKeyword, 0, 0, activity.lastKeyword.length());
		}
		// Returning false reports the action as not handled, even after the search has been run.
		return false;
	}
}
