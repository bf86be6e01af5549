package com.garberia.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.dialog.ProgressDialogManager;

/**
 * Turns what codes from the change and register tasks into UI feedback.
 */
final class ResetPasswordHandler extends Handler {
    final UserSetPWDActivity activity;

    ResetPasswordHandler(UserSetPWDActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        // what 0 is success. The message is shown first, and navigation is delayed 1000 ms so the
        // message stays visible.
        if (msg.what == 0) {
            // flag 1 returns to login after a password reset. Any other flag goes home after
            // registration.
            if (this.activity.flag == 1) {
                ProgressDialogManager.showMessageThenDismiss(2131100207);
                postDelayed(new ReturnToLoginRunnable(this), 1000);
            } else {
                ProgressDialogManager.showMessageThenDismiss(2131100195);
                postDelayed(new GoHomeRunnable(this), 1000);
            }
            return;
        }
        // Every non-zero code dismisses the progress dialog first. Codes without a case only
        // dismiss it.
        ProgressDialogManager.dismissDialog();
        switch (msg.what) {
            case 1007:
                UserSetPWDActivity.showToast(this.activity, 2131100189);
                return;
            case 2000:
                UserSetPWDActivity.showToast(this.activity, 2131099767);
                return;
            case 6:
                UserSetPWDActivity.showToast(this.activity, 2131100535);
                return;
            case 22:
                UserSetPWDActivity.showToast(this.activity, 2131100204);
                return;
            case 25:
                UserSetPWDActivity.showToast(this.activity, 2131100196);
                return;
            case 28:
                UserSetPWDActivity.showToast(this.activity, 2131100200);
                return;
            case 31:
                UserSetPWDActivity.showToast(this.activity, 2131100203);
                return;
            case 10017:
                UserSetPWDActivity.showToast(this.activity, 2131100197);
                return;
            case 10020:
                UserSetPWDActivity.showToast(this.activity, 2131100198);
                return;
            case 10021:
                UserSetPWDActivity.showToast(this.activity, 2131100199);
                return;
            case 10022:
                UserSetPWDActivity.showToast(this.activity, 2131100201);
                return;
            default:
                return;
        }
    }
}
