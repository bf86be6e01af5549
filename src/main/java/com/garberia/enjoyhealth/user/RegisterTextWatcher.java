/*
 * Text watcher for the phone field that reruns the activity's checkPhoneInput after every edit.
 * The boolean it returns is ignored here, so any effect comes from what checkPhoneInput itself
 * changes.
 */
package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

 final class RegisterTextWatcher implements TextWatcher {
    final UserRegisterActivity activity;

     RegisterTextWatcher(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.checkPhoneInput(activity.phoneEdit);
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
