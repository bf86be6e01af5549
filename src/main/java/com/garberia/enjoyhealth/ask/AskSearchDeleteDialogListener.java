/*
 * Confirm button of the delete-history dialog. It removes the word at the stored position from
 * MX_Ask_History_Search and writes the current keyword back into the search box. It then posts the
 * re-read history table to resultHandler as message 3 and cancels the dialog.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;
import android.os.Message;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.entity.diagnose.CommonListItem;

final class AskSearchDeleteDialogListener implements DialogInterface.OnClickListener {

	/**
	 * This is an index into activity.historyList, captured when the dialog was created. It must
	 * still point at the same entry when the button is pressed.
	 */
	private final int position;

	final AskSearchActivity activity;

	AskSearchDeleteDialogListener(AskSearchActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DiagnoseDao.getInstance(activity.context);
		DiagnoseDao.deleteByWord("MX_Ask_History_Search",
				((CommonListItem) activity.historyList.get(position)).getItemWord());
		String searchText = activity.getKeyword();
		activity.searchEditText.setText(searchText);
		activity.searchEditText.setSelection(searchText.length());
		Message histroyMessage = new Message();
		histroyMessage.what = 3;
		// The table is re-read in UpdatedDate order with the same flag the text watcher uses, so
		// the list keeps its order after a delete.
		histroyMessage.obj = DiagnoseDao.queryTableOrdered("MX_Ask_History_Search", "UpdatedDate", true);
		activity.resultHandler.sendMessage(histroyMessage);
		dialog.cancel();
	}
}
