/*
 * Handles the submit button on the verify screen. After the network dialog check and
 * checkVerifyCodeInput pass, and the network is connected, it stores the entered code and sends it
 * to be checked. Flag 1 routes to sendVerifyCodeRequest, and any other flag routes to
 * requestVerifyCode, each with its own analytics event. With no connection it shows
 * checknet_login.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

final class SubmitVerifyCodeClickListener implements View.OnClickListener {
    final UserVerifyActivity activity;

    SubmitVerifyCodeClickListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (!NetworkUtil.isNetworkAvailableWithDialog(this.activity.activity) || !UserVerifyActivity.checkVerifyCodeInput(this.activity, this.activity.codeEdit)) {
            return;
        }
        if (NetworkUtil.isNetworkConnected(this.activity.context)) {
            // The entered code is stored in verifyCode, which later navigation forwards as
            // VerifyCode. parseInt throws on non-numeric text.
            this.activity.verifyCode = Integer.parseInt(this.activity.codeEdit.getText().toString().trim());
            // Both branches use the parsed int, so a code typed as 0123 is stored and sent as 123.
            if (this.activity.flag == 1) {
                MobclickAgent.onEvent(this.activity.context, "more_enterIdentifyingCodeFP");
                UserVerifyActivity.sendVerifyCodeRequest(this.activity, this.activity.phone, this.activity.verifyCode);
                return;
            }
            MobclickAgent.onEvent(this.activity.context, "more_enterIdentifyingCodeRG");
            this.activity.requestVerifyCode(this.activity.phone, this.activity.verifyCode);
            return;
        }
        UserVerifyActivity.showToast(this.activity, R.string.checknet_login);
    }
}
