package com.garberia.enjoyhealth.setting;

import android.content.Intent;

import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.util.common.AppSettings;

final class ReloginRunnable implements Runnable {
	final PwdResultHandler handler;

	ReloginRunnable(PwdResultHandler pwdResultHandler) {
		this.handler = pwdResultHandler;
	}

	@Override
	public final void run() {
		// When logged in, it calls login with userName, newPassword and loginIp. When not
		// logged in, it opens login and closes this screen.
		if (AppSettings.isLoggedIn(handler.activity.context))
		{
			handler.activity.login(handler.activity.userName, handler.activity.newPassword, handler.activity.loginIp);
		} else {
			handler.activity.startActivity(new Intent(handler.activity.context, UserLoginActivity.class));
			handler.activity.finish();
		}
	}

}
