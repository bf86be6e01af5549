package com.garberia.enjoyhealth.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that recomputes the submit state from the old, new and confirm password fields after
 * each edit; the other two callbacks do nothing.
 */
final class PasswordConfirmWatcher implements TextWatcher {
	final SettingPWDActivity activity;

	PasswordConfirmWatcher(SettingPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The edited text s is not read; the state depends on all three fields together.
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
