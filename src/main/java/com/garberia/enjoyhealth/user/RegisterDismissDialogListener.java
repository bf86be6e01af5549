/*
 * Dialog button handler used by the register screen; its only action is to dismiss the dialog that
 * the pressed button belongs to.
 */
package com.garberia.enjoyhealth.user;

import android.content.DialogInterface;

final class RegisterDismissDialogListener implements DialogInterface.OnClickListener {

    final UserRegisterActivity activity;

    RegisterDismissDialogListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
