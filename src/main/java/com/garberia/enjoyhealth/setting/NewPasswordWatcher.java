/*
 * TextWatcher that, after each edit, recomputes the submit state from the three password fields
 * and copies the confirm field's text into activity.newPassword.
 */
package com.garberia.enjoyhealth.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化时校验输入框，并记录确认密码框中的新密码
 */
final class NewPasswordWatcher implements TextWatcher {
	final SettingPWDActivity activity;

	NewPasswordWatcher(SettingPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		SettingPWDActivity.updateSubmitState(activity, activity.oldPasswordEdit, activity.newPasswordEdit,
				activity.confirmPasswordEdit);
		// The text comes from confirmPasswordEdit, whichever field this watcher is attached to.
		activity.newPassword = activity.confirmPasswordEdit.getText().toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
