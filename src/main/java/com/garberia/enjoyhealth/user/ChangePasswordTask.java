/*
 * Sends a forgot-password reset to the ChangePasswordForForgotPWD2 web service and reports the
 * outcome to UserSetPWDActivity. The request carries the phone number, the verify code, the new
 * password and the fixed app id 101. A reply with ret 0 is forwarded as code 0 with the server's
 * msg; any other ret forwards err_code and msg. A null reply is reported as type 2, and a JSON or
 * other failure as type 1, through MessageUtil on the activity's messageHandler.
 */
package com.garberia.enjoyhealth.user;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

final class ChangePasswordTask implements Runnable
{
  ChangePasswordTask(UserSetPWDActivity activity, String phoneNumber, int verifyCode, String newPassword)
  {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
    this.verifyCode = verifyCode;
    this.newPassword = newPassword;
  }

  public final void run() {
    try {
      HashMap params = new HashMap();

      params.put("phoneNumber", this.phoneNumber);
      Log.d("changePasswordForForgotPWD::phoneNumber", this.phoneNumber);
      params.put("verifyCode", Integer.valueOf(this.verifyCode));

      params.put("newPassword", this.newPassword);
      Log.d("changePasswordForForgotPWD::verifyCode", String.valueOf(this.activity.verifyCode));

      // GetVerifyCodeTask sends the same appId of 101.
      params.put("appId", Integer.valueOf(101));
      Log.d("changePasswordForForgotPWD::appId", String.valueOf(101));
      String resultStr = WebServiceCaller.callWebService("ChangePasswordForForgotPWD2", params);
      if (resultStr != null) try {
          JSONObject obj = new JSONObject(resultStr);
          System.out.println("resultStr =" + resultStr);
          // getInt and getString throw JSONException when ret, err_code or msg is missing. A reply
          // that lacks any of them therefore goes to the type-1 path below, even when ret is 0.
          int ret = obj.getInt("ret");
          int code = obj.getInt("err_code");
          String msg = obj.getString("msg");
          if (ret == 0)
            this.activity.sendMessage(0, msg);
          else
            this.activity.sendMessage(code, msg); 
        } catch (JSONException e) {
          e.printStackTrace();
          MessageUtil.sendMessageByType(1, this.activity.messageHandler);
 
        }
      else {
        MessageUtil.sendMessageByType(2, this.activity.messageHandler);
      }
    } catch (Exception e) {
      e.printStackTrace();
      MessageUtil.sendMessageByType(1, this.activity.messageHandler);
    }
  }

  final UserSetPWDActivity activity;
  private final String newPassword;
  private final String phoneNumber;
  private final int verifyCode;
}
