/*
 * Closes the patient selection screen on click. It swaps in the push_right_in and push_right_out
 * animations, the same pair the hospital back listener uses.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class RegistrationPatientBackClickListener implements View.OnClickListener {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientBackClickListener(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
