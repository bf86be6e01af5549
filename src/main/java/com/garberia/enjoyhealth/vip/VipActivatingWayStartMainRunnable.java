package com.garberia.enjoyhealth.vip;

import android.content.Intent;

import com.garberia.enjoyhealth.R;

/**
 * Delayed step posted by VipActivatingWayHandler after a successful activation; opens VIP home from
 * the handler's activity with the right-slide animation.
 */
final class VipActivatingWayStartMainRunnable implements Runnable {
	final VipActivatingWayHandler handler;

	VipActivatingWayStartMainRunnable(VipActivatingWayHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		VIPOpeningActivatingWayActivity activity = handler.activity;
		// 跳转到 VIP 主界面
		Intent intent = new Intent(activity.activity, VIPMainActivity.class);
		// CLEAR_TOP returns to an existing VIPMainActivity and removes the screens above it,
		// instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
	}
}
