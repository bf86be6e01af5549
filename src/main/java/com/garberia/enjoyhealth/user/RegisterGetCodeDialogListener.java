/*
 * Dialog button handler for requesting a verification code. When pressed, it logs an analytics
 * event, asks the register activity to request a code for the stored phone and IP if the network
 * check passes, and then closes the dialog.
 */
package com.garberia.enjoyhealth.user;

import android.content.Context;
import android.content.DialogInterface;

import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

final class RegisterGetCodeDialogListener implements DialogInterface.OnClickListener {
    private final String phone;
    private final String ip;
    final UserRegisterActivity activity;
    private final Context context;

    RegisterGetCodeDialogListener(UserRegisterActivity activity, Context context,
            String phone, String ip) {
        this.activity = activity;
        this.context = context;
        this.phone = phone;
        this.ip = ip;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(context, "More_getIdentifyingCodeRG");
        if (NetworkUtil.isNetworkAvailableWithDialog(activity.activity)) {
            activity.requestVerifyCode(phone, ip);
        }
        // The dialog is dismissed whether or not the code request went out.
        dialog.dismiss();
    }

}
