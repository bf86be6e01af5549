/*
 * Click handler for the search button that hides the keyboard and reads the keyword. A non-empty
 * keyword is saved or refreshed in the MX_Diagnose_History_Search table and the search starts; an
 * empty one shows a toast. In both cases the text watcher is then fed the keyword.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.ui.ToastUtil;

final class SearchButtonClickListener implements View.OnClickListener {
	
	// 搜索
	final MXSearchActivity activity;
	
	SearchButtonClickListener(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		activity.lastKeyword = activity.getKeyword();
		if(!DataCheckUtil.isEmpty(activity.lastKeyword)) {
			// 添加搜索记录
			DiagnoseDao.getInstance(activity.activity);
			// A matching Word row means the keyword was searched before, so only its UpdatedDate
			// is refreshed and the table keeps one row per word. With no match, or a null cursor,
			// a new row is inserted.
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
				// The cursor is closed only on the non-null path, after its _id has been read.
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
		// Calling the watcher directly makes an empty keyword reload the history list as clearing
		// the field would. A non-empty keyword skips that reload.
		activity.textWatcher.onTextChanged(activity.lastKeyword, 0, 0, activity.lastKeyword.length());
	}
	
}
