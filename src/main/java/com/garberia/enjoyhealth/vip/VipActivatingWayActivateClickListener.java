package com.garberia.enjoyhealth.vip;

import android.view.View;

/**
 * Title user button; all of its logic lives in activity.showMenu().
 */
final class VipActivatingWayActivateClickListener implements View.OnClickListener {
	final VIPOpeningActivatingWayActivity activity;

	VipActivatingWayActivateClickListener(VIPOpeningActivatingWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showMenu();
	}
}
