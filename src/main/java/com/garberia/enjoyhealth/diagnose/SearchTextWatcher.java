/*
 * Text watcher for the search field. The search button and the editor action also call
 * onTextChanged directly with the last keyword, so an empty search reloads the history just as
 * clearing the field does.
 */
package com.garberia.enjoyhealth.diagnose;

import android.os.Message;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.ui.SimpleTextWatcher;

final class SearchTextWatcher extends SimpleTextWatcher {
	
	final MXSearchActivity activity;
	
	SearchTextWatcher(MXSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only an empty field reloads history: a cursor ordered by UpdatedDate goes to searchHandler
		// as message 3.
		if(s.toString().isEmpty()) {
			// 读取搜索记录
			Message msg = null;
			DiagnoseDao.getInstance(activity.activity);
			msg = new Message();
			msg.what = 3;
			// The cursor is not closed here; SearchResultHandler either keeps it for the list or
			// closes it when it is empty.
			msg.obj = DiagnoseDao.queryTableOrdered("MX_Diagnose_History_Search", "UpdatedDate", true);
			activity.searchHandler.sendMessage(msg);
			activity.showNoResultLayout();
		}
		super.onTextChanged(s, start, before, count);
	}
	
}
