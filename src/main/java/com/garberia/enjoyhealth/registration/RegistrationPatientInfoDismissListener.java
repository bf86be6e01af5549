/*
 * Dialog button handler on the patient info screen that only dismisses the dialog passed to it,
 * ignoring which button was pressed.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class RegistrationPatientInfoDismissListener implements DialogInterface.OnClickListener {
    final RegistrationPatientInfoActivity activity;

    RegistrationPatientInfoDismissListener(RegistrationPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
    }
}
