/*
 * Forwards a click on the patient info screen's save control to the activity's checkAndExit. The
 * listener holds no state beyond the activity.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

final class RegistrationPatientInfoSaveClickListener implements View.OnClickListener {
    final RegistrationPatientInfoActivity activity;

    RegistrationPatientInfoSaveClickListener(RegistrationPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkAndExit();
    }
}
