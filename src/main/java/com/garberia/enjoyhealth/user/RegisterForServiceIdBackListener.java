/*
 * Click handler that closes the service-ID registration screen by finishing the
 * UserRegisterForServiceIDActivity it was created with.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class RegisterForServiceIdBackListener implements View.OnClickListener {
    final UserRegisterForServiceIDActivity activity;

    RegisterForServiceIdBackListener(UserRegisterForServiceIDActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
