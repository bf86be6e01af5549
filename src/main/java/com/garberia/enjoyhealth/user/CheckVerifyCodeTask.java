/*
 * Asks the CheckSMSVerifyCodeForForgotPWD web service whether a forgot-password SMS code matches a
 * phone number, and forwards the result to UserVerifyActivity. Success sends code 0 with a fixed
 * marker string in place of the server message, and failure sends err_code with msg. A null reply
 * is reported as type 2, and JSON or other errors as type 1, through MessageUtil on
 * messageHandler.
 */
package com.garberia.enjoyhealth.user;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

final class CheckVerifyCodeTask implements Runnable {
    final UserVerifyActivity activity;
    private final String phoneNumber;
    private final int verifyCode;

    CheckVerifyCodeTask(UserVerifyActivity activity, String phoneNumber, int verifyCode) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    public final void run() {
        try {
            HashMap params = new HashMap();
            params.put("phoneNumber", this.phoneNumber);
            Log.e("checkSMSVerifyCodeForForgotPWD::phoneNumber", this.phoneNumber);
            params.put("verifyCode", Integer.valueOf(this.verifyCode));
            Log.e("checkSMSVerifyCodeForForgotPWD::code", String.valueOf(this.verifyCode));
            String resultStr = WebServiceCaller.callWebService("CheckSMSVerifyCodeForForgotPWD", params);
            if (resultStr != null) {
                try {
                    JSONObject obj = new JSONObject(resultStr);
                    int ret = obj.getInt("ret");
                    int code = obj.getInt("err_code");
                    if (ret == 0) {
                        // VerifyHandler compares msg.obj with this exact string to choose the
                        // set-password screen over the service-ID registration screen, so the two
                        // strings must change together.
                        UserVerifyActivity.sendMessage(this.activity, 0, "checkSMSVerifyCodeForForgotPWD");
                        return;
                    }
                    // msg is read only on failure, and a missing msg throws here and is reported
                    // as type 1.
                    UserVerifyActivity.sendMessage(this.activity, code, obj.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    MessageUtil.sendMessageByType(1, this.activity.messageHandler);
                }
            } else {
                MessageUtil.sendMessageByType(2, this.activity.messageHandler);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            MessageUtil.sendMessageByType(1, this.activity.messageHandler);
        }
    }
}
