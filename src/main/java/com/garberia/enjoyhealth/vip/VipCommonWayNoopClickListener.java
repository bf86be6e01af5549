/*
 * A click listener that does nothing; attaching it makes a view clickable, so taps on it are
 * consumed without effect.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class VipCommonWayNoopClickListener implements View.OnClickListener {
	final VIPOpeningCommonWayActivity activity;

	VipCommonWayNoopClickListener(VIPOpeningCommonWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
