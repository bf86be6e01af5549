/*
 * Dialog button listener that only dismisses the dialog. The stored activity and the button index
 * are never used.
 */
package com.garberia.enjoyhealth.user;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final UserVerifyActivity activity;

    DismissDialogListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
