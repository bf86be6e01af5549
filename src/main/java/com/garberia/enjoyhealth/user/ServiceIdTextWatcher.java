/*
 * Text watcher for the service ID field that asks the activity to refresh its next-button state
 * after each change; the other two callbacks do nothing.
 */
package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class ServiceIdTextWatcher implements TextWatcher {

    final UserRegisterForServiceIDActivity activity;

    ServiceIdTextWatcher(UserRegisterForServiceIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.enableNextButton();// 刷新按键状态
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
