/*
 * Opens a fresh cancel-confirmation dialog for one pending appointment each time its status view
 * is clicked, passing the order id and row position captured when the row was bound.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.view.View;

final class CancelButtonListener implements View.OnClickListener {
	final PendingAppointmentAdapter adapter;
	private int itemId;// 预约 ID
	private int position;// 位置索引

	CancelButtonListener(PendingAppointmentAdapter adapter, int position,
			int id) {
		this.adapter = adapter;
		this.position = 0;
		this.itemId = 0;
		this.position = position;
		this.itemId = id;
	}

	public void onClick(View v) {
		// 响应监听事件，提示对话框创建，第一参数为id
		this.adapter.createCancelDialog(this.itemId, this.position).show();
	}
}
