/*
 * Asks the GetSMSVerifyCodeForForgotPWD2 service to text a verify code for a password reset,
 * sending the phone number, the caller's IP and app id 101. The JSON reply becomes a single
 * sendMessage call on the activity: 0 on success, otherwise the server's err_code. A reply that
 * cannot be parsed, a null reply and any thrown exception instead reach the activity's handler
 * through MessageUtil as types 1, 2 and 1.
 */
package com.garberia.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

final class GetSmsCodeForgotPwdTask implements Runnable {
    final UserFindPWDActivity activity;
    private final String phoneNumber;
    private final String ip;

    GetSmsCodeForgotPwdTask(UserFindPWDActivity activity, String phoneNumber, String ip) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.ip = ip;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("phoneNumber", this.phoneNumber);
            params.put("ip", this.ip);
            params.put("appId", 101);

            String response = WebServiceCaller.callWebService("GetSMSVerifyCodeForForgotPWD2", params);
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    System.out.println("resultStr =" + response);

                    int status = object.getInt("ret");
                    int code = object.getInt("err_code");
                    // ret, err_code and msg are all required before the branch. A reply missing
                    // any of them, even a success, is reported as type 1.
                    String msg = object.getString("msg");

                    if (status == 0) {
                        this.activity.sendMessage(0, msg);
                    } else {
                        this.activity.sendMessage(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MessageUtil.sendMessageByType(1, this.activity.handler);
                }
            } else {
                MessageUtil.sendMessageByType(2, this.activity.handler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.sendMessageByType(1, this.activity.handler);
        }
    }
}
