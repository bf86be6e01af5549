/*
 * Shows the login outcome carried in msg.what. On 0 it flashes a success message and posts
 * FinishLoginRunnable 1500 ms later, so the message has 1.5 s before the screen closes. On any
 * other code it flashes an error and toasts a text that ErrorMessages picks from the code and
 * msg.obj's text.
 */
package com.garberia.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.json.ErrorMessages;
import com.garberia.util.ui.ToastUtil;

final class LoginHandler extends Handler {
    final UserLoginActivity activity;

    LoginHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            ProgressDialogManager.showMessageThenDismiss(R.string.login_success);
            this.postDelayed(new FinishLoginRunnable(this), 1500L);
        } else {
            ProgressDialogManager.showMessageThenDismiss(R.string.login_error);
            Log.e("msg.what", msg.what + "");
            // Every non-zero message must carry a non-null obj, because its text is logged here
            // and passed on.
            Log.e("msg.obj.toString()", msg.obj.toString());
            ToastUtil.showToast(this.activity.context, ErrorMessages.getErrorMessageOr(this.activity.context, msg.what, msg.obj.toString()));
        }
    }
}
