/*
 * Confirm-button listener for deleting one history entry: it keeps the row id and list index
 * chosen when the dialog was built, asks the activity to delete them, then dismisses the
 * activity's dialog.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

/**
 * 弹出的框点击确定的时候判断是当前的症状；item的类型是成人还是儿童
 * 拿到成人的列表或儿童的列表中的索引index的item，从当前列表中移除 刷新页面
 */
final class HistoryDeleteListener implements
		DialogInterface.OnClickListener {
	final MXHistoryListActivity activity;

	HistoryDeleteListener(MXHistoryListActivity activity, int id, int index) {
		this.activity = activity;
		this.id = id;
		this.index = index;
	}

	private final int id;
	private final int index;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.deleteHistory(id, index);
		activity.dialog.dismiss();
	}
};
