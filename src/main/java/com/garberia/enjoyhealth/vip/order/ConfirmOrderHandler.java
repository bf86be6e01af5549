package com.garberia.enjoyhealth.vip.order;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.entity.vip.Pay;

/**
 * Payment steps of the confirm page: 4007/4008 billing done (with its Pay) or refused, both then
 * checked with the server; 4011/4012 the server's answer, paid or not.
 */
final class ConfirmOrderHandler extends Handler {
	final VipConfirmOrderVirtualActivity activity;

	ConfirmOrderHandler(VipConfirmOrderVirtualActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 4007:
			activity.checkPay((Pay) msg.obj);
			break;
		case 4008:
			activity.checkPay(null);
			break;
		case 4011:
			activity.openPayCheck(true);
			break;
		case 4012:
			activity.openPayCheck(false);
			break;
		}
	}
}
