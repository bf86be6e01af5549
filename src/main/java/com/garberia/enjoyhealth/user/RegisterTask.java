/*
 * Registers a new account. It builds a data JSON from phone, password, verify code, IP and service
 * ID through UserSetPWDActivity.buildRegisterJson, and posts it as dataJson to the Register2 web
 * service. On success it stores the returned credentials, then signals code 0 to the activity. A
 * non-zero ret forwards err_code and msg. A null reply sends type 2, and JSON or other errors send
 * type 1, through MessageUtil.
 */
package com.garberia.enjoyhealth.user;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

final class RegisterTask implements Runnable {
    final UserSetPWDActivity activity;
    private final String ip;
    private final int verifyCode;
    private final int serviceId;
    private final String password;
    private final String phoneNumber;

    RegisterTask(UserSetPWDActivity activity, String phoneNumber, String password, int verifyCode, String ip, int serviceId) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.verifyCode = verifyCode;
        this.ip = ip;
        this.serviceId = serviceId;
    }

    public final void run() {
        try {
            String registerJson = UserSetPWDActivity.buildRegisterJson(this.phoneNumber, this.password, this.verifyCode, this.ip, this.serviceId);
            Log.e("JSON::2", "dataJson length = " + registerJson.length());
            HashMap params = new HashMap();
            params.put("dataJson", registerJson);
            String resultStr = WebServiceCaller.callWebService("Register2", params);
            Log.e("JSON::3", "resultStr received = " + (resultStr != null));
            // A null reply returns early after sending type 2, so nothing is stored.
            if (resultStr == null) {
                MessageUtil.sendMessageByType(2, this.activity.messageHandler);
                return;
            }
            try {
                JSONObject obj = new JSONObject(resultStr);
                int ret = obj.getInt("ret");
                int code = obj.getInt("err_code");
                String msg = obj.getString("msg");
                if (ret == 0) {
                    // The data object must hold clientKey and id. If clientKey is missing, the
                    // throw comes before any commit. If id is missing, clientKey and userName are
                    // already committed when getInt throws, and the catch then reports type 1.
                    JSONObject dataJson = obj.getJSONObject("data");
                    // Credentials go both to the EnjoyHealt preferences file, opened in private
                    // mode 0, and to the activity's config. Each put is committed immediately
                    // after it is made.
                    SharedPreferences.Editor editor = this.activity.context.getSharedPreferences("EnjoyHealt", 0).edit();
                    editor.putString("clientKey", dataJson.getString("clientKey")).commit();
                    editor.putString("userName", this.phoneNumber).commit();
                    editor.putInt("memberId", dataJson.getInt("id")).commit();
                    this.activity.config.saveUserName(this.phoneNumber);
                    this.activity.config.saveMemberId(dataJson.getInt("id"));
                    this.activity.config.saveClientKey(dataJson.getString("clientKey"));
                    this.activity.sendMessage(0, msg);
                    return;
                }
                this.activity.sendMessage(code, msg);
            } catch (JSONException e) {
                e.printStackTrace();
                MessageUtil.sendMessageByType(1, this.activity.messageHandler);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            MessageUtil.sendMessageByType(1, this.activity.messageHandler);
        }
    }
}
