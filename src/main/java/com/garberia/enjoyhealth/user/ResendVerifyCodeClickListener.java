/*
 * Handles the resend button on the verify screen. It restarts the countdown timer, logs an
 * analytics event and asks for a new SMS code with the stored phone and ip. Flag 1, the
 * forgot-password path, uses resendSmsCode, and any other flag uses requestSmsCode.
 */
package com.garberia.enjoyhealth.user;

import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ResendVerifyCodeClickListener implements View.OnClickListener {
    final UserVerifyActivity activity;

    ResendVerifyCodeClickListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.countDownTimer.start();
        if (this.activity.flag == 1) {
            MobclickAgent.onEvent(this.activity.context, "More_resendIdentifyingCodeFP");
            // ip is passed as the request's second value. It is filled by
            // LoadCurrentIpVerifyRunnable.
            UserVerifyActivity.resendSmsCode(this.activity, this.activity.phone, this.activity.ip);
            Log.v("UserVerifyActivity::initView", "getSMSVerifyCodeForForgotPWD is called");
            return;
        }
        MobclickAgent.onEvent(this.activity.context, "More_resendIdentifyingCodeRG");
        UserVerifyActivity.requestSmsCode(this.activity, this.activity.phone, this.activity.ip);
    }
}
