package com.garberia.enjoyhealth.setting;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.json.ErrorMessages;
import com.garberia.util.ui.ToastUtil;

final class PwdResultHandler extends Handler {
	final SettingPWDActivity activity;

	PwdResultHandler(SettingPWDActivity pwdActivity) {
		this.activity = pwdActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Success shows the success text, then runs ReloginRunnable after 1500 ms. Failure shows
		// the error text of the code, else msg.obj's text.
		if (msg.what == activity.successWhat) {
			ProgressDialogManager.showMessageThenDismiss(R.string.setting_pwd_change_successs);
			postDelayed(new ReloginRunnable(this), 1500L);
		} else {
			ProgressDialogManager.showMessageThenDismiss(R.string.setting_pwd_change_fail);
			ToastUtil.show(activity.context, ErrorMessages.getErrorMessageOr(activity.context, msg.what, msg.obj == null ? null : msg.obj.toString()));
		}
	}
}
