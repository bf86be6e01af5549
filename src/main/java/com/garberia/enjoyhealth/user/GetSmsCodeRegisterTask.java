/*
 * Runs the GetSMSVerifyCodeForRegister2 request with the phone number, IP and app id 101. All
 * three of ret, err_code and msg must be present; otherwise the JSONException branch sends type 1
 * to messageHandler. A null reply sends type 2. Exceptions from the web call or from sendMessage
 * itself are caught by the outer block and also become type 1.
 */
package com.garberia.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

/**
 * Asks the server to send a registration code by SMS and reports the result through sendMessage.
 */
final class GetSmsCodeRegisterTask implements Runnable {
    final UserVerifyActivity activity;
    private final String phoneNumber;
    private final String ip;

    GetSmsCodeRegisterTask(UserVerifyActivity activity, String phoneNumber, String ip) {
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
            // appId is sent as the Integer 101, the same value the forgot-password request uses.
            params.put("appId", 101);

            String response = WebServiceCaller.callWebService("GetSMSVerifyCodeForRegister2", params);
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("ret");
                    // Example: a reply of {"ret":0} has no err_code, so getInt throws and type 1
                    // is sent instead of the success code 2.
                    int code = object.getInt("err_code");
                    String msg = object.getString("msg");

                    // Success is reported as code 2, not 0. Failures pass the server's err_code,
                    // so a failure with err_code 2 reaches sendMessage with the same code.
                    if (status == 0) {
                        UserVerifyActivity.sendMessage(this.activity, 2, msg);
                    } else {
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
