/*
 * Confirm listener for deleting one saved search word: it removes the row at the given list
 * position from the search-history table, puts the current keyword back in the field and resends
 * the reloaded history to searchHandler as message 3.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;
import android.os.Message;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;

final class DeleteHistoryItemListener implements DialogInterface.OnClickListener {
	
	final MXSearchActivity activity;
	private final int position;
	
	DeleteHistoryItemListener(MXSearchActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DiagnoseDao.getInstance(activity.activity);
		// position was captured when the dialog was built, so activity.results must still hold
		// that row or get throws.
		DiagnoseDao.deleteById(
				"MX_Diagnose_History_Search",
				false, 
				activity.results.get(position).get_id());
		// 读取搜索记录
		String content_word = activity.getKeyword();
		activity.searchInput.setText(content_word); 
		activity.searchInput.setSelection(content_word.length());
		Message msg = new Message();
		msg.what = 3;
		msg.obj = DiagnoseDao.queryTableOrdered(
				"MX_Diagnose_History_Search",
				"UpdatedDate", true);
		activity.searchHandler.sendMessage(msg);
		dialog.cancel();
	}
}
