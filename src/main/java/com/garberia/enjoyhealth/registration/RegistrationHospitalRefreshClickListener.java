/*
 * Reruns the hospital selection activity's onPostInit on each refresh click. Repeated clicks each
 * start it again.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

final class RegistrationHospitalRefreshClickListener implements View.OnClickListener {
    final RegistrationSelectHospitalActivity activity;

    RegistrationHospitalRefreshClickListener(RegistrationSelectHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onPostInit();
    }
}
