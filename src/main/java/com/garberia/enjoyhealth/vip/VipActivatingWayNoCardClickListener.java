/*
 * For users without an activation card, records an analytics event and opens the VIP order screen,
 * sliding it in from the right; the activation screen is not finished and stays underneath.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.umeng.analytics.MobclickAgent;

final class VipActivatingWayNoCardClickListener implements View.OnClickListener {
	final VIPOpeningActivatingWayActivity activity;

	VipActivatingWayNoCardClickListener(VIPOpeningActivatingWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(activity.context, "Vip_noActivatingCard");// 事件记录
		Intent intent = new Intent(activity.context, VIPOrderActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
	}
}
