/*
 * Sends the phone number and entered code to the CheckSMSVerifyCodeForRegister service and reads
 * ret and err_code from its JSON reply. A ret of 0 becomes code 0, with the service name as the
 * text. Any other ret forwards err_code and msg. A parse failure and any other exception both give
 * type 1; only a null reply gives type 2.
 */
package com.garberia.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

/**
 * Runs the registration code check off the UI thread. The outcome goes to sendMessage, or to the
 * activity's messageHandler as type 1 or 2.
 */
final class CheckSmsVerifyCodeTask implements Runnable {
    final UserVerifyActivity activity;
    private final String phoneNumber;
    private final int verifyCode;

    CheckSmsVerifyCodeTask(UserVerifyActivity activity, String phoneNumber, int verifyCode) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("phoneNumber", this.phoneNumber);
            // verifyCode goes into the map as an Integer, not text, so it can carry no leading
            // zeros.
            params.put("verifyCode", this.verifyCode);

            String response = WebServiceCaller.callWebService("CheckSMSVerifyCodeForRegister", params);
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("ret");
                    // err_code is read even on success, so a success reply without it throws
                    // JSONException and ends as type 1.
                    int code = object.getInt("err_code");

                    if (status == 0) {
                        // 验证成功
                        UserVerifyActivity.sendMessage(this.activity, 0, "CheckSMSVerifyCodeForRegister");
                    } else {
                        // msg is read only on failure, so a failure reply without msg also ends in
                        // the JSONException branch.
                        String msg = object.getString("msg");
                        UserVerifyActivity.sendMessage(this.activity, code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MessageUtil.sendMessageByType(1, this.activity.messageHandler);
                }
            } else {
                MessageUtil.sendMessageByType(2, this.activity.messageHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.sendMessageByType(1, this.activity.messageHandler);
        }
    }
}
