/*
 * Closes the hospital selection screen on click. It then replaces the exit transition with
 * push_right_in and push_right_out, which takes effect because the call directly follows finish.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class RegistrationHospitalBackClickListener implements View.OnClickListener {
    final RegistrationSelectHospitalActivity activity;

    RegistrationHospitalBackClickListener(RegistrationSelectHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

    }
}
