/*
 * Runnable that posts the username, the encoded password and the login IP to the "Login" web
 * service. When err_code is 0, it stores the returned clientKey and id with the username in both
 * AppSettings and the activity's config, then opens SettingMainActivity and finishes the password
 * screen. A null response, a nonzero err_code or bad JSON leads to no message and no navigation.
 */
package com.garberia.enjoyhealth.setting;

import android.content.Intent;

import java.util.HashMap;

import com.garberia.enjoyhealth.user.util.PasswordEncoder;
import com.garberia.util.common.AppSettings;
import com.garberia.util.net.WebServiceCaller;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
final class LoginTask implements Runnable {

	private final String username;
	private final String password;
	private final String loginIp;

	final SettingPWDActivity activity;

	LoginTask(SettingPWDActivity activity, String username, String password, String loginIp) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.loginIp = loginIp;
	}

	@Override
	public final void run() {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		// Only the PasswordEncoder output is sent; the field keeps the raw password.
		params.put("password", PasswordEncoder.encode(password));
		params.put("loginIP", loginIp);
		String response = WebServiceCaller.callWebService("Login", params);
		JSONObject jsonObject;
		if (response != null) {
			try {
				jsonObject = new JSONObject(response);
				int err_code = jsonObject.getInt("err_code");
				// Any other err_code falls through silently and leaves the current screen open.
				if (err_code == 0) {
					JSONObject data = jsonObject.getJSONObject("data");
					// The key, id and username are written both to AppSettings and to config,
					// so stored and in-memory values agree.
					AppSettings.setClientKey(activity.context, data.getString("clientKey"));
					// If "id" is missing, clientKey has already been written, so AppSettings can
					// hold a new key beside an old member id.
					AppSettings.setMemberId(activity.context, data.getInt("id"));
					AppSettings.setUserName(activity.context, username);
					activity.config.setUsername(username);
					activity.config.setMemberId(data.getInt("id"));
					activity.config.setClientKey(data.getString("clientKey"));
					// All values are stored before SettingMainActivity starts. finish removes the
					// password screen so Back does not return to it.
					Intent intent = new Intent(activity.context, SettingMainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
