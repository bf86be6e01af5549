/*
 * Shows or hides the soft keyboard for the view it was built with; the choice is fixed when it is
 * constructed.
 */
package com.garberia.enjoyhealth.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ToggleKeyboardLoginRunnable implements Runnable {
    final UserLoginActivity activity;
    private final View view;
    private final boolean show;

    ToggleKeyboardLoginRunnable(UserLoginActivity activity, View view, boolean show) {
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    @Override
    public void run() {
        Context context = this.view.getContext();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");

        if (this.show) {
            // toggleSoftInput flips the current state, so with show true an already open keyboard
            // is closed.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
}
