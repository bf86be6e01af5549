/*
 * Text watcher for the search box. Whenever the text becomes empty, it re-reads
 * MX_Ask_History_Search by UpdatedDate, posts the rows to resultHandler as message 3 and shows the
 * history panel.
 */
package com.garberia.enjoyhealth.ask;

import android.os.Message;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.ui.SimpleTextWatcher;

final class AskSearchTextWatcher extends SimpleTextWatcher {

	final AskSearchActivity activity;

	AskSearchTextWatcher(AskSearchActivity activity) {
		this.activity = activity;
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s.toString().isEmpty()) {
			DiagnoseDao.getInstance(activity.context);
			Message histroyMessage = new Message();
			histroyMessage.what = 3;
			histroyMessage.obj = DiagnoseDao.queryTableOrdered(
					"MX_Ask_History_Search", "UpdatedDate", true);
			activity.resultHandler.sendMessage(histroyMessage);
			AskSearchActivity.showHistoryPanel(activity);
		}
		// Non-empty text gets no handling here beyond the base class call. The search listeners
		// also call this method directly with their keyword.
		super.onTextChanged(s, start, before, count);
	}
}
