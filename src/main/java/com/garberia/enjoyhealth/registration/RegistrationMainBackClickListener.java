/*
 * Closes the registration main screen on click with a plain finish. No animation override is
 * applied here.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

final class RegistrationMainBackClickListener implements View.OnClickListener {
    final RegistrationMainActivity activity;

    RegistrationMainBackClickListener(RegistrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
