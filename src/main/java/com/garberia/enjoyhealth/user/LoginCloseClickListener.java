/*
 * Closes the login screen on click, leaving entered input and login state untouched.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class LoginCloseClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginCloseClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
