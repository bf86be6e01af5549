package com.garberia.enjoyhealth.vip.iap;

import android.os.Handler;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.vip.Pay;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.PurchaseCode;

/**
 * Listener of the billing SDK for a purchase. A billing success posts 4007 with a Pay made from
 * the SDK's result, anything else posts 4008 with the SDK's code. Whether the order is paid is
 * decided afterwards by the server (GetProductByPayInfo), never here.
 */
public final class OrderCallback implements OnPurchaseListener {
	private final Handler handler;

	public OrderCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
		if (code == PurchaseCode.ORDER_OK || code == PurchaseCode.AUTH_OK) {
			Pay pay = new Pay();
			pay.setMm_pay_code((String) result.get(OnPurchaseListener.PAYCODE));
			pay.setMm_trade_id((String) result.get(OnPurchaseListener.TRADEID));
			pay.setMm_order_id((String) result.get(OnPurchaseListener.ORDERID));
			Object orderType = result.get(OnPurchaseListener.ORDERTYPE);
			if (orderType != null) {
				pay.setMm_order_type(Integer.parseInt(orderType.toString()));
			}
			MessageSender.sendMessage(4007, handler, pay);
		} else {
			MessageSender.sendMessage(4008, handler, code);
		}
	}
}
