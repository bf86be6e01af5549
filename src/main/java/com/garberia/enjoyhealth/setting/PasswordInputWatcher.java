package com.garberia.enjoyhealth.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that, after any edit, asks SettingPWDActivity to recompute whether submit is allowed
 * from all three password fields.
 */
final class PasswordInputWatcher implements TextWatcher {
	final SettingPWDActivity activity;

	PasswordInputWatcher(SettingPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Because every field is read again, a change in any one of them updates the result.
		SettingPWDActivity.updateSubmitState(activity, activity.oldPasswordEdit, activity.newPasswordEdit, activity.confirmPasswordEdit);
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
