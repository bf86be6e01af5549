/*
 * Handles the password submit button on UserSetPWDActivity. It reads both trimmed fields and
 * requires the network dialog check and checkPasswordInput to pass. Then, if connected, it checks
 * in turn that the passwords match, contain no illegal characters and pass isPasswordValid, and
 * shows a toast for the first rule that fails. A password that passes every check is sent either
 * as a forgot-password change or as a new registration.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

final class SubmitPasswordClickListener implements View.OnClickListener {
    final UserSetPWDActivity activity;

    SubmitPasswordClickListener(UserSetPWDActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The trimmed text is what gets compared and sent, so leading or trailing spaces never
        // become part of the password.
        String pwd = this.activity.passwordEdit.getText().toString().trim();
        String cpwd = this.activity.confirmEdit.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailableWithDialog(this.activity.activity) || !UserSetPWDActivity.checkPasswordInput(this.activity, this.activity.passwordEdit, this.activity.confirmEdit)) {
            return;
        }
        if (NetworkUtil.isNetworkConnected(this.activity.context)) {
            if (!pwd.equals(cpwd)) {
                UserSetPWDActivity.showToast(this.activity, R.string.user_password_tip3);
            } else if (!pwd.equals(cpwd)) {
            } else {
                // The illegal-character check runs on cpwd, which equals pwd at this point.
                if (DataCheckUtil.containsIllegalCharacters(cpwd)) {
                    Toast.makeText(this.activity.context, R.string.user_error_password_input_char_error, Toast.LENGTH_SHORT).show();
                } else if (DataCheckUtil.isPasswordValid(pwd)) {
                    // flag 1 is the forgot-password path. Any other value registers with the
                    // stored phone, verify code, ip and serviceId.
                    if (this.activity.flag == 1) {
                        MobclickAgent.onEvent(this.activity.context, "More_creatNewPassword");
                        UserSetPWDActivity.changePasswordForForgotPWD(this.activity, this.activity.phone, this.activity.verifyCode, pwd);
                        return;
                    }
                    MobclickAgent.onEvent(this.activity.context, "More_creatPassword");
                    this.activity.submitPassword(this.activity.phone, pwd, this.activity.verifyCode, this.activity.ip, this.activity.serviceId);
                } else {
                    Toast.makeText(this.activity.context, R.string.user_error_password_combination_error, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            UserSetPWDActivity.showToast(this.activity, R.string.checknet_login);
        }
    }
}
