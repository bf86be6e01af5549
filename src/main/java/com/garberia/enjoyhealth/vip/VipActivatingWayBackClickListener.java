/*
 * Closes the activation screen when its back control is tapped, sliding it out to the left.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class VipActivatingWayBackClickListener implements View.OnClickListener {
	final VIPOpeningActivatingWayActivity activity;

	VipActivatingWayBackClickListener(VIPOpeningActivatingWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		// Must follow finish() directly so the left-slide animation replaces the default exit
		// transition.
		activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
	}
}
