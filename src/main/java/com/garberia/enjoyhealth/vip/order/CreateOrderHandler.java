package com.garberia.enjoyhealth.vip.order;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;

/**
 * Result of CreateOrderTask: 0 opens the confirm page of the new order, anything else shows the
 * server's message, or the default failure text when there is none.
 */
final class CreateOrderHandler extends Handler {
	final VipCreateOrderVirtualActivity activity;

	CreateOrderHandler(VipCreateOrderVirtualActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		ProgressDialogManager.dismissDialog();
		if (msg.what == 0) {
			activity.openConfirm((Integer) msg.obj);
		} else if (msg.obj != null) {
			activity.showMessageDialog(msg.obj.toString());
		} else {
			activity.showMessageDialog(activity.getString(R.string.vip_order_failed_detail));
		}
	}
}
