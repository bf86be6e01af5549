/*
 * Dialog button that opens the VIP services screen, sliding it in from the right, with
 * AskDoctorActivity set as the config's target activity.
 */
package com.garberia.enjoyhealth.vip;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskDoctorActivity;

final class VipMainServicesClickListener implements DialogInterface.OnClickListener {
	final VIPMainActivity activity;
	
	VipMainServicesClickListener(VIPMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// AskDoctorActivity goes to config.setTargetActivity before the services screen starts.
		activity.config.setTargetActivity(AskDoctorActivity.class);
		Intent intent = new Intent(activity, VipServicesActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);// 打开时的动画
		// The dialog is cancelled only after the new screen has been started.
		dialog.cancel();// 取消对话框
	}

}
