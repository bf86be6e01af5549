/*
 * Re-runs checkLoginInput on both the username and password fields after every edit, whichever
 * field changed. The boolean result is ignored, so only the check's own effects matter.
 */
package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginFieldWatcher implements TextWatcher {
    final UserLoginActivity activity;

    LoginFieldWatcher(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.checkLoginInput(this.activity.usernameEdit, this.activity.passwordEdit);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
