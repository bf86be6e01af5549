package com.garberia.enjoyhealth.vip;

import android.view.View;

/**
 * Title refresh button; the work is done by activity.showMenu().
 */
final class VipOrderRefreshClickListener implements View.OnClickListener {
	final VIPOrderActivity activity;

	VipOrderRefreshClickListener(VIPOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showMenu();
	}
}
