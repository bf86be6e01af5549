/*
 * Runnable that shows or hides the soft keyboard for the register screen, as chosen by the flag
 * given at construction. Showing toggles the keyboard through the input method service; hiding
 * uses the stored view's window token.
 */
package com.garberia.enjoyhealth.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RegisterSoftInputRunnable implements Runnable {

    private final boolean showKeyboard;
    private final View view;
    final UserRegisterActivity activity;

    RegisterSoftInputRunnable(UserRegisterActivity activity, View v, boolean show) {
        this.activity = activity;
        view=v;
        showKeyboard=show;
    }

    @Override
    public final void run() {
        InputMethodManager mInputMethodManager = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (showKeyboard) {
            // toggleSoftInput flips the current keyboard state, so if the keyboard is already open
            // this call closes it.
            mInputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);// 显示软键盘
        } else {
            // getWindowToken returns null before the view is attached to a window, so the hide
            // path needs the view on screen when this runs.
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0); // 隐藏软键盘
        }
    }

}
