/*
 * Turns result codes sent to UserVerifyActivity's handler into UI feedback, and every code
 * dismisses the progress dialog. Code 0 posts navigation to the set-password screen when msg.obj
 * is the marker string from CheckVerifyCodeTask, and to the service-ID registration screen
 * otherwise. Other listed codes show a matching toast, except 25, which opens the back dialog.
 * Unlisted codes do nothing further.
 */
package com.garberia.enjoyhealth.user;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;

final class VerifyHandler extends Handler {
    final UserVerifyActivity activity;

    VerifyHandler(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"HandlerLeak"})
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            ProgressDialogManager.dismissDialog();
            // msg.obj must be non-null whenever code 0 arrives, or toString throws.
            if (msg.obj.toString().equals("checkSMSVerifyCodeForForgotPWD")) {
                post(new GoSetPasswordRunnable(this));
            } else {
                post(new GoRegisterServiceIdRunnable(this));
            }
            return;
        }
        ProgressDialogManager.dismissDialog();
        switch (msg.what) {
            case 1:
                UserVerifyActivity.showToast(this.activity, R.string.json_error_unknow_exception);
                return;
            case 2:
                UserVerifyActivity.showToast(this.activity, R.string.user_send_verify_code_again);
                return;
            // Code 10023 shows two toasts in a row: the kind-error message, then the send-again
            // prompt.
            case 10023:
                UserVerifyActivity.showToast(this.activity, R.string.user_error_sms_verify_code_kind_error);
                UserVerifyActivity.showToast(this.activity, R.string.user_send_verify_code_again);
                return;
            case 6:
                UserVerifyActivity.showToast(this.activity, R.string.json_error_no_procession);
                return;
            case 31:
                UserVerifyActivity.showToast(this.activity, R.string.user_error_phone_no_regesit_error);
                return;
            case 10017:
                UserVerifyActivity.showToast(this.activity, R.string.user_error_verify_phone_error);
                return;
            case 10020:
                UserVerifyActivity.showToast(this.activity, R.string.user_error_verify_code_error);
                return;
            case 10021:
                UserVerifyActivity.showToast(this.activity, R.string.user_error_verify_code_overtime);
                return;
            case 2000:
                UserVerifyActivity.showToast(this.activity, R.string.json_error_no_return_value_error);
                return;
            // Code 25 calls showBackDialog with the activity's context instead of showing a toast.
            case 25:
                this.activity.showBackDialog(this.activity.context);
                return;
            default:
                return;
        }
    }
}
