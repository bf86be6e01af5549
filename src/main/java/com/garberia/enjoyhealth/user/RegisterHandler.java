/*
 * Handler for register-step results. Every message closes the progress dialog, and a message whose
 * what is 0 also posts RegisterToVerifyRunnable, which opens the verify screen.
 */
package com.garberia.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.dialog.ProgressDialogManager;

final class RegisterHandler extends Handler {
    final UserRegisterActivity activity;

    RegisterHandler(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            ProgressDialogManager.dismissDialog();
            post(new RegisterToVerifyRunnable(this));

        } else {
            // Any nonzero what, such as an error code, only dismisses the dialog.
            ProgressDialogManager.dismissDialog();
        }
    }

}
