package com.garberia.enjoyhealth.registration;

import android.view.View;

final class RegistrationPatientBackClickListener implements View.OnClickListener {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientBackClickListener(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        // Called after finish() so the given animation pair replaces the default exit transition.
        activity.overridePendingTransition(2130968584, 2130968586);
    }
}
