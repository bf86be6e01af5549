/*
 * Turns result codes sent to UserSetPWDActivity's handler into UI feedback. Code 0 shows a success
 * message through ProgressDialogManager. One second later it returns to login when flag is 1, and
 * goes home otherwise. Every other code first dismisses the progress dialog and then shows the
 * toast that matches the server error code.
 */
package com.garberia.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;

final class ResetPasswordHandler extends Handler {
    final UserSetPWDActivity activity;

    ResetPasswordHandler(UserSetPWDActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (this.activity.flag == 1) {
                ProgressDialogManager.showMessageThenDismiss(R.string.user_find_password_reset_password_succeed);
                // Navigation is posted on this handler 1000 ms later instead of running at once.
                // The runnable reaches the activity through this handler's activity field.
                postDelayed(new ReturnToLoginRunnable(this), 1000);
            } else {
                ProgressDialogManager.showMessageThenDismiss(R.string.user_regist_succed);
                postDelayed(new GoHomeRunnable(this), 1000);
            }
            return;
        }
        // The dialog is dismissed before the switch, so a code with no case, such as 1 or 2, ends
        // with the dialog closed and no toast. For example, err_code 10020 from the server reaches
        // case 10020 and shows user_error_verify_code_error.
        ProgressDialogManager.dismissDialog();
        switch (msg.what) {
            case 1007:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_regist_ip_error);
                return;
            case 2000:
                UserSetPWDActivity.showToast(this.activity, R.string.json_error_no_return_value_error);
                return;
            case 6:
                UserSetPWDActivity.showToast(this.activity, R.string.json_error_no_procession);
                return;
            case 22:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_psw_change_error);
                return;
            case 25:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_verify_phone_regesited_error);
                return;
            case 28:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_mumber_added_error);
                return;
            case 31:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_phone_no_regesit_error);
                return;
            case 10017:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_verify_phone_error);
                return;
            case 10020:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_verify_code_error);
                return;
            case 10021:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_verify_code_overtime);
                return;
            case 10022:
                UserSetPWDActivity.showToast(this.activity, R.string.user_error_password_error);
                return;
            default:
                return;
        }
    }
}
