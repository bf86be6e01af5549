package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reruns checkVerifyCodeInput after each edit to the code field. Its return value is ignored here.
 */
final class VerifyCodeTextWatcher implements TextWatcher {
    final UserVerifyActivity activity;

    VerifyCodeTextWatcher(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
        UserVerifyActivity.checkVerifyCodeInput(this.activity, this.activity.codeEdit);
    }

    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
