/*
 * After each text change, checks the username and password together through checkLoginInput.
 * Nothing happens before or during the change, and the check's return value is not used.
 */
package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginFieldWatcherSecondary implements TextWatcher {
    final UserLoginActivity activity;

    LoginFieldWatcherSecondary(UserLoginActivity activity) {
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
