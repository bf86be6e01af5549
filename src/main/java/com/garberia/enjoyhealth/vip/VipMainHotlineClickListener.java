/*
 * Dialog button that records an analytics event, closes the dialog and dials the hotline.
 */
package com.garberia.enjoyhealth.vip;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

final class VipMainHotlineClickListener implements DialogInterface.OnClickListener {
	final VIPMainActivity activity;

	VipMainHotlineClickListener(VIPMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(activity.context, "Vip_hotline_call");// 事件记录
		dialog.dismiss();
		// ACTION_CALL places the call at once instead of opening the dialer, and it requires the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
		activity.startActivity(intent);
	}
}
