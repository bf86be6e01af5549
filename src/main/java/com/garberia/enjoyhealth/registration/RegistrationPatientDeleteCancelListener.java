/*
 * Cancel button of the delete-card dialog. It dismisses the activity's dialog field, not the
 * dialog argument, so that field must hold the dialog being shown.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class RegistrationPatientDeleteCancelListener implements DialogInterface.OnClickListener {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientDeleteCancelListener(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.dialog.dismiss();
    }
}
