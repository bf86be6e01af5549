/*
 * Opens the VIP order list screen from the order activity held by the handler, sliding it in from
 * the right; the order screen itself is not finished.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;

import com.garberia.enjoyhealth.R;

final class VipOrderStartListRunnable implements Runnable {
	final VipOrderHandler handler;
				
	VipOrderStartListRunnable(VipOrderHandler handler){
		this.handler = handler;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(handler.activity.context,VipMyOrderListActivity.class);//进入游易VIP 订单列表界面
		handler.activity.startActivity(intent);
		handler.activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
	}
}
