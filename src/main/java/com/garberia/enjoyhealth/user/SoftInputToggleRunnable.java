/*
 * Shows or hides the soft keyboard for one view, according to the show flag fixed at construction.
 * The InputMethodManager comes from the view's context. Hiding targets the view's window token,
 * which is null while the view is detached from a window. The stored activity is not used.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SoftInputToggleRunnable implements Runnable {
    final UserSetPWDActivity activity;
    private final boolean show;
    private final View view;

    SoftInputToggleRunnable(UserSetPWDActivity activity, View view, boolean show) {
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    public final void run() {
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService("input_method");
        if (this.show) {
            // This toggles, so an already visible keyboard is hidden instead.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
}
