/*
 * Handles the next button on the forgot-password screen. It stores the trimmed phone number in the
 * activity, then requests an SMS verify code only after the network dialog check, checkPhoneInput
 * and the phone format check all pass.
 */
package com.garberia.enjoyhealth.user;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.net.NetworkUtil;

final class FindPwdNextClickListener implements View.OnClickListener {
    final UserFindPWDActivity activity;

    FindPwdNextClickListener(UserFindPWDActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.phone = this.activity.phoneEdit.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailableWithDialog(this.activity.activity) || !this.activity.checkPhoneInput(this.activity.phoneEdit)) {
            return;
        }
        // A number with a bad format falls through to the toast at the end. A valid number with no
        // connection shows checknet_login instead.
        if (DataCheckUtil.isPhoneNumberValid(this.activity.phone)) {
            Log.e("DataCheckUtil.isPhoneNumberValid", "正确的电话");
            if (NetworkUtil.isNetworkConnected(this.activity.context)) {
                this.activity.requestVerifyCode(this.activity.phone, this.activity.ip);
                return;
            } else {
                this.activity.showToast(R.string.checknet_login);
                return;
            }
        }
        Toast.makeText(this.activity.context, R.string.user_error_input_phonenumber, Toast.LENGTH_SHORT).show();
    }
}
