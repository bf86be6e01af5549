/*
 * Dialog button listener that opens UserLoginActivity, dismisses the dialog and finishes
 * UserVerifyActivity, so the login screen replaces the verify screen.
 */
package com.garberia.enjoyhealth.user;

import android.content.DialogInterface;
import android.content.Intent;

final class ReturnToLoginDialogListener implements DialogInterface.OnClickListener {
    final UserVerifyActivity activity;

    ReturnToLoginDialogListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        dialog.dismiss();
        this.activity.finish();
    }
}
