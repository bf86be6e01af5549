package com.garberia.enjoyhealth.setting;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.json.ErrorMessages;
import com.garberia.util.toast.ToastUtil;

final class PwdResultHandler extends Handler {
	final SettingPWDActivity activity;

	PwdResultHandler(SettingPWDActivity pwdActivity) {
		this.activity = pwdActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Success shows the success text, then runs PwdRetryRunnable after 1500 ms. Failure needs
		// a non-null msg.obj, whose toString() feeds the error text.
		if (msg.what == activity.successWhat) {
			ProgressDialogManager.dismissWithMessage(R.string.setting_pwd_change_successs);
			postDelayed(new PwdRetryRunnable(this), 1500L);
		} else {
			ProgressDialogManager.dismissWithMessage(R.string.setting_pwd_change_fail);
			ToastUtil.show(activity.context, ErrorMessages.getMessage(activity.context, msg.what, msg.obj.toString()));
		}
	}
}
