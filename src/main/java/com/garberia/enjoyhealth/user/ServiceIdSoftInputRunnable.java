/*
 * Runnable for the service ID screen that shows or hides the soft keyboard for the given view, as
 * fixed by the flag passed to the constructor.
 */
package com.garberia.enjoyhealth.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ServiceIdSoftInputRunnable implements Runnable {

    private final View view;
    private final boolean showKeyboard;
    final UserRegisterForServiceIDActivity activity;

    ServiceIdSoftInputRunnable(UserRegisterForServiceIDActivity activity, View editServId,
            boolean showKeyBoard) {
        this.activity = activity;
        view=editServId;
        showKeyboard=showKeyBoard;
    }

    @Override
    public final void run() {
        InputMethodManager mInputMethodManager = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (showKeyboard) {
            // toggleSoftInput flips the current keyboard state, so running it while the keyboard
            // is already open closes it.
            mInputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);// 显示软键盘
        } else {
            // The window token comes from the stored view, so hiding only works once that view is
            // attached to a window.
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0); // 隐藏软键盘
        }
    }

}
