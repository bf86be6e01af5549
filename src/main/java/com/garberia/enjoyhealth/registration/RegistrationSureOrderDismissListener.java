/*
 * Dialog button handler on the order confirm screen that only dismisses the dialog passed in,
 * whichever button was pressed.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class RegistrationSureOrderDismissListener implements DialogInterface.OnClickListener {
    final RegistrationSureOrderActivity activity;

    RegistrationSureOrderDismissListener(RegistrationSureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
