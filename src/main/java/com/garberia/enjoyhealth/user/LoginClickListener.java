/*
 * Handles the login button. It stops early when the network check with its dialog fails or when
 * checkLoginInput fails. It then re-checks the connection: if connected, it either rejects an
 * invalid password with a toast or starts the login with the account, password and stored IP.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.ui.ToastUtil;

final class LoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailableWithDialog(this.activity.activity)) {
            return;
        }

        if (!this.activity.checkLoginInput(this.activity.usernameEdit, this.activity.passwordEdit)) {
            return;
        }

        // This point is reached only after both earlier checks pass. A failure of this second
        // connectivity test shows the internet_err toast rather than a dialog.
        if (NetworkUtil.isNetworkConnected(this.activity.context)) {
            String password = this.activity.passwordEdit.getText().toString();
            // A true result from isPasswordInvalid stops the login here.
            if (DataCheckUtil.isPasswordInvalid(password)) {
                Toast.makeText(this.activity.context, R.string.login_StringName, Toast.LENGTH_SHORT).show();
            } else {
                String account = this.activity.usernameEdit.getText().toString();
                String loginPassword = this.activity.passwordEdit.getText().toString();
                // ip holds the value stored by FetchLoginIpRunnable and is sent as the
                // login IP.
                this.activity.login(account, loginPassword, this.activity.ip);
            }
        } else {
            ToastUtil.showToast(this.activity.context, R.string.internet_err);
        }
    }
}
