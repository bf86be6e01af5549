/*
 * Handles the confirm button of the cancel dialog: shows a progress dialog, hands a
 * CancelOrderRunnable for the order to TaskExecutor, and closes the confirmation dialog.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.R;
import com.garberia.util.TaskExecutor;
import com.garberia.util.dialog.ProgressDialogManager;

/**
 * 取消对话框按钮点击监听器
 * 
 */
final class CancelOrderClickListener implements
		android.content.DialogInterface.OnClickListener {
	final PendingAppointmentAdapter adapter;
	private final int orderId;// 预约 ID
	private final int position;// 位置索引

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            : 取消预约适配器对象
	 * @param orderId
	 *            : 预约 ID
	 * @param position
	 *            : 位置索引
	 */
	CancelOrderClickListener(final PendingAppointmentAdapter adapter, int orderId,
			int position) {
		this.adapter = adapter;
		this.orderId = orderId;
		this.position = position;
	}

	/**
	 * 点击取消状态响应事件
	 */
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// 显示取消预约提示框
			ProgressDialogManager.show(this.adapter.context,
					R.string.order_do_txt);
			// 执行异步方法
			TaskExecutor.execute(new CancelOrderRunnable(this.adapter, this.orderId,
					this.position));
		} catch (Exception e) {
			e.printStackTrace();
			// If showing progress or submitting the task throws, the failure is reported through
			// the same 4006 code the runnable uses, with no text.
			this.adapter.postResult(4006, null);
		}
		// Runs on both the normal and the exception path, so the confirmation dialog never stays
		// open after confirming.
		dialog.cancel();// 取消对话框
	}
}
