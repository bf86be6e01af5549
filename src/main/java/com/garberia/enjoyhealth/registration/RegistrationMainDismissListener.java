/*
 * Dialog button handler on the registration main screen that only dismisses the dialog passed to
 * it, whichever button was pressed.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class RegistrationMainDismissListener implements DialogInterface.OnClickListener {
    final RegistrationMainActivity activity;

    RegistrationMainDismissListener(RegistrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
    }
}
