/*
 * Click listener for the confirm button. It runs its checks in a fixed order: network and submit
 * state, network availability, new and confirm passwords matching, no special characters, then
 * password validity. Each failure after the first guard shows its own toast, and only input that
 * passes all of them reaches submitPasswordChange.
 */
package com.garberia.enjoyhealth.setting;

import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.net.NetworkUtil;

/**
 * 确定按钮的监听器
 */
final class PasswordSubmitListener implements View.OnClickListener {
	final SettingPWDActivity activity;

	PasswordSubmitListener(SettingPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// If checkNetwork or updateSubmitState returns false, nothing further happens here.
		if (NetworkUtil.checkNetwork(activity.activity) && SettingPWDActivity.updateSubmitState(activity, activity.oldPasswordEdit, activity.newPasswordEdit,
				activity.confirmPasswordEdit)) {
			if (NetworkUtil.isNetworkAvailable(activity.context)) {
				if (activity.newPasswordEdit.getText().toString().equals(activity.confirmPasswordEdit.getText().toString())) {
					// The character and validity checks read the confirm field, which equals the
					// new field at this point.
					if (DataCheckUtil.containsSpecialChars(activity.confirmPasswordEdit.getText().toString())) {
						Toast.makeText(activity.context, "输入的密码含有特殊字符，请重新输入", Toast.LENGTH_SHORT).show();
					} else {
						if (DataCheckUtil.isValidPassword(activity.confirmPasswordEdit.getText().toString())) {
							SettingPWDActivity.submitPasswordChange(activity, activity.oldPasswordEdit.getText().toString(), activity.newPasswordEdit.getText().toString());
						} else {
							// The toast says the password must be 6 to 30 letters and digits.
							Toast.makeText(activity.context, "密码必须由6到30位字母和数字组合，请重新输入", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					// A mismatch between the new and confirm fields shows the
					// setting_tab_pwd_nostrength string.
					SettingPWDActivity.showToast(activity, R.string.setting_tab_pwd_nostrength);
				}
			} else {
				// When the network is not available, the bbs_editor_dialog_net_loginfail string is
				// shown.
				SettingPWDActivity.showToast(activity, R.string.bbs_editor_dialog_net_loginfail);
			}
		}
	}
}
