/*
 * Background task that asks the web service GetSMSVerifyCodeForRegister2 for a registration SMS
 * code, sending the phone number, IP and app id 101, then reports back to the register activity. A
 * JSON reply is decoded into ret, err_code and msg. When ret is 0, message 0 is sent with the msg
 * text; any other ret sends err_code with msg. A null reply, a malformed reply or any thrown
 * exception becomes a typed message on the activity's handler.
 */
package com.garberia.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

final class RegisterSmsCodeTask implements Runnable {

    private final String phone;
    final UserRegisterActivity activity;
    private final String ip;

    RegisterSmsCodeTask(UserRegisterActivity activity, String phone,
            String ip) {
        this.activity = activity;
        this.phone = phone;
        this.ip = ip;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("phoneNumber", phone);
            map.put("ip", ip);
            map.put("appId", 101);
            String wsResult = WebServiceCaller.callWebService(
                    "GetSMSVerifyCodeForRegister2", map);
            if (wsResult != null) {
                try {
                    JSONObject wsJSON = new JSONObject(wsResult);
                    System.out.println("resultStr =" + wsResult);
                    // getInt and getString throw JSONException when ret, err_code or msg is
                    // absent, which leads to the inner catch and a type 1 message.
                    final int retCode = wsJSON.getInt("ret");
                    final int errCode = wsJSON.getInt("err_code");
                    final String retMsg = wsJSON.getString("msg");
                    // The receiver tells success from failure only by the what value: 0 for
                    // success, err_code otherwise.
                    if (retCode == 0) {// 成功
                        activity.sendMessage(0, retMsg);
                    } else {
                        activity.sendMessage(errCode, retMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MessageUtil.sendMessageByType(1,
                            activity.handler);
                }
            } else {
                /**
                 * 返回为null，说明请求web service失败
                 */
                activity.sendTimerMessage();
                // A null reply sends type 2 after sendTimerMessage, whereas parse failures and
                // exceptions send type 1.
                MessageUtil.sendMessageByType(2,
                        activity.handler);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The outer catch also covers the web-service call itself, so a thrown error yields
            // type 1 rather than the null-reply type 2.
            MessageUtil.sendMessageByType(1,
                    activity.handler);
        }
    }

}
