/*
 * Validates and starts a card activation. A logged-in user must have filled in both the card and
 * PIN fields and be online; only then is the confirm button locked and the activity's request
 * started. Each failed check shows its own toast and sends nothing.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.common.AppSettings;
import com.umeng.analytics.MobclickAgent;

final class VipActivatingWaySubmitClickListener implements View.OnClickListener {
	final VIPOpeningActivatingWayActivity activity;

	VipActivatingWaySubmitClickListener(VIPOpeningActivatingWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 判断用户是否已经登录
		if (AppSettings.isLoggedIn(activity.context)) {
			// The values are stored on the activity, where the query runnable reads them as the
			// card and PIN numbers.
			activity.valueOne = activity.inputOne.getText().toString();
			activity.valueTwo = activity.inputTwo.getText().toString();

			if ((activity.valueOne == null) || (activity.valueOne.length() == 0)) {
				Toast.makeText(activity.context, activity.getString(R.string.vip_card_error_msg), Toast.LENGTH_SHORT).show();
				return;
			}
			
			if ((activity.valueTwo == null) || (activity.valueTwo.length() == 0)) {
				Toast.makeText(activity.context, activity.getString(R.string.vip_pin_error_msg), Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (NetworkUtil.isNetworkConnected(activity.context)) {
				// Locked before the request starts so that repeated taps cannot submit twice;
				// VipActivatingWayHandler unlocks it again for failure results.
				activity.confirmButton.setClickable(false);
				activity.startActivating();
				MobclickAgent.onEvent(activity.context, "Vip_activated");// 事件记录
			} else {
				Toast.makeText(activity.context, activity.getString(R.string.vip_non_network_error_msg), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.context, activity.getString(R.string.vip_msg_dialog_login_hit_str), Toast.LENGTH_SHORT).show();
		}
	}
}
