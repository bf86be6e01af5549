package com.garberia.enjoyhealth.registration;

import android.view.View;

final class RegistrationPatientInfoSubmitClickListener implements View.OnClickListener {
    final RegistrationPatientInfoActivity activity;

    RegistrationPatientInfoSubmitClickListener(RegistrationPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // New cards are validated at once. Edits to an existing card ask for confirmation first.
        if (activity.isAdd) {
	    RegistrationPatientInfoActivity.validateInput(activity);
        } else {
	    RegistrationPatientInfoActivity.showConfirmDialog(activity);
        }
    }
}
