/*
 * Closes the VIP order screen when back is tapped, using the default exit animation.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class VipOrderBackClickListener implements View.OnClickListener {
	final VIPOrderActivity activity;

	VipOrderBackClickListener(VIPOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
