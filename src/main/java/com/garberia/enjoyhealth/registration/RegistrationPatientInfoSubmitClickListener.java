package com.garberia.enjoyhealth.registration;

import android.view.View;

final class RegistrationPatientInfoSubmitClickListener implements View.OnClickListener {
    final RegistrationPatientInfoActivity activity;

    RegistrationPatientInfoSubmitClickListener(RegistrationPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // New cards are sent with AddCard, edits to an existing card with SetCardByCardId.
        if (activity.isAdd) {
	    RegistrationPatientInfoActivity.addCard(activity);
        } else {
	    RegistrationPatientInfoActivity.updateCard(activity);
        }
    }
}
