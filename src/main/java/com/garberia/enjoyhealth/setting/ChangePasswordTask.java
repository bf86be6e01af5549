/*
 * Runnable that sends the member id and client key from the activity's config, with the old and
 * new password, to the "ChangePassword" web service. It reports the outcome to SettingPWDActivity
 * through two channels: the server's reply goes to activity.sendMessage, and local failures go to
 * resultHandler as fixed message types.
 */
package com.garberia.enjoyhealth.setting;

import java.util.HashMap;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
final class ChangePasswordTask implements Runnable {

	private final String newPassword;
	private final String oldPassword;

	final SettingPWDActivity activity;

	ChangePasswordTask(SettingPWDActivity activity, String oldPassword,String newPassword) {
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	@Override
	public final void run() {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", activity.config.getMemberId());
		params.put("clientKey", activity.config.getClientKey());
		params.put("oldPassword", oldPassword);
		params.put("newPassword", newPassword);
		String response = WebServiceCaller.callWebService("ChangePassword", params);
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				int err_code = jsonObject.getInt("err_code");
				String msg = jsonObject.getString("msg");
				// Either way the server's err_code (0 on success) becomes the message type, and
				// msg carries the server's text.
				if (err_code == 0)
					activity.sendMessage(0, msg);
				else
					activity.sendMessage(err_code, msg);
			} catch (JSONException e) {
				e.printStackTrace();
				// A reply that is not JSON or lacks err_code or msg sends type 1.
				MessageUtil.sendMessageByType(1, activity.resultHandler);
			}
		} else {
			// A null response, meaning no reply came back, sends type 2.
			MessageUtil.sendMessageByType(2, activity.resultHandler);
		}
	}

}
