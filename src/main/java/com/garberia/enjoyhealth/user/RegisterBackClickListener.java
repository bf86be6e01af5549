/*
 * Click handler for the register screen's back control; its only action is to finish the
 * UserRegisterActivity it holds.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    RegisterBackClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
