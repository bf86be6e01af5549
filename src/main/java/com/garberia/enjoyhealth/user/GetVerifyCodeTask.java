/*
 * Requests a forgot-password SMS verify code from the GetSMSVerifyCodeForForgotPWD2 web service,
 * sending the phone number, the caller's IP and app id 101. Only failures are reported back to
 * UserVerifyActivity.
 */
package com.garberia.enjoyhealth.user;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

final class GetVerifyCodeTask implements Runnable {

	final UserVerifyActivity activity;
	private final String ip;
	private final String phoneNumber;

	GetVerifyCodeTask(UserVerifyActivity activity, String phoneNumber, String ip) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.ip = ip;
	}

	public final void run() {
		try {
			HashMap params = new HashMap();
			params.put("phoneNumber", this.phoneNumber);
			params.put("ip", this.ip);
			params.put("appId", Integer.valueOf(101));

			String resultStr = WebServiceCaller.callWebService(
					"GetSMSVerifyCodeForForgotPWD2", params);
			if (resultStr != null) {
				try {
					JSONObject obj = new JSONObject(resultStr);
					int ret = obj.getInt("ret");

					int code = obj.getInt("err_code");

					String msg = obj.getString("msg");

					// A ret of 0 sends no message, so on success the screen simply waits for the
					// user's code. Any other ret forwards err_code and msg. A missing field throws
					// and is reported as type 1.
					if (ret != 0) {
						UserVerifyActivity.sendMessage(this.activity, code, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					MessageUtil.sendMessageByType(1,
							this.activity.messageHandler);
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
