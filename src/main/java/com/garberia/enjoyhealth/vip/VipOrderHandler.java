/*
 * Reacts to order submission results. Code 0 shows a success message and opens the order list 1.1
 * seconds later. Code 2000 and every other code close the progress dialog and show an error
 * message.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;

final class VipOrderHandler extends Handler {
	final VIPOrderActivity activity;

	VipOrderHandler(VIPOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 0:// 提交成功
				ProgressDialogManager.showMessageThenDismiss(R.string.vip_order_activity_order_success);
				
				new Handler().postDelayed(new VipOrderStartListRunnable(this), 1100);
				break;
				
			case 2000:// 提交异常
				ProgressDialogManager.dismissDialog();
				activity.showMessageDialog("提交异常");
				break;
				
			default:
				ProgressDialogManager.dismissDialog();
				// Message.obj is cast directly, so for these codes it must be a String or null.
				String error = (String) message.obj;
				activity.showMessageDialog(error);
				break;
		}
	}
}
