/*
 * Turns result codes from the forgot-password flow into updates on the find-password screen,
 * running on the handler's thread. Code 0 dismisses the progress dialog and posts
 * OpenVerifyActivityRunnable to open the verify screen. Every other code also dismisses the
 * dialog, then shows a tip picked by the switch; codes without a case fall to a generic
 * unknown-error tip.
 */
package com.garberia.enjoyhealth.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;

final class FindPwdHandler extends Handler {
    final UserFindPWDActivity activity;

    FindPwdHandler(UserFindPWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.v("UserForgetPassWordActivity::initHandler", "initHandler被执行！");
        if (msg.what == 0) {
            ProgressDialogManager.dismissDialog();

            // Posting, rather than starting the activity here, lets this message finish first. The
            // runnable reads phone and countryCode only when it runs.
            this.post(new OpenVerifyActivityRunnable(this));
            return;
        }

        // The dialog is dismissed on both paths before any tip is shown.
        ProgressDialogManager.dismissDialog();
        switch (msg.what) {
            case 6:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_register_timeout_authorization);
                break;
            case 26:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_getcode_attempts_reached);
                break;
            case 27:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_getcode_too_frequent);
                break;
            case 1007:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_register_attempts_exceeded);
                break;
            case 2000:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_list_invalid_param);
                break;
            // 10017 does not go through showErrorTip. It writes the tip text, a red color and an
            // orange background straight onto the screen's views.
            case 10017:
                this.activity.tipText.setText(R.string.user_register_tip_6);
                this.activity.tipText.setTextColor(this.activity.getResources().getColor(R.color.more_red));
                this.activity.parentLayout.setBackgroundResource(R.drawable.layout_common_orange);
                break;
            case 10018:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_register_regist_phone_not_exists);
                break;
            case 10019:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_register_no_registration_fetch_password_error);
                break;
            case 10023:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_register_time_wrong);
                break;
            // Any code without a case, for example 10020, shows the unknown-error tip.
            default:
                UserFindPWDActivity.showErrorTip(this.activity, R.string.user_unknownerror);
                break;
        }
    }
}
