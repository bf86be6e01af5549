/*
 * Finishes the common-way opening screen when back is tapped.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class VipCommonWayBackClickListener implements View.OnClickListener {
	final VIPOpeningCommonWayActivity activity;

	VipCommonWayBackClickListener(VIPOpeningCommonWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		// Called after finish() so the screen leaves with the left-slide animation instead of the
		// default one.
		activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
	}
}
