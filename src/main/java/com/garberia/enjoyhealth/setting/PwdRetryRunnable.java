package com.garberia.enjoyhealth.setting;

import android.content.Intent;

import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.util.common.AppSettings;

final class PwdRetryRunnable implements Runnable {
	final PwdResultHandler handler;

	PwdRetryRunnable(PwdResultHandler pwdResultHandler) {
		this.handler = pwdResultHandler;
	}

	@Override
	public final void run() {
		// When logged in, it calls changePassword with newPassword before storedPassword. When not
		// logged in, it opens login and closes this screen.
		if (AppSettings.isLoggedIn(handler.activity.context))
		{
			handler.activity.changePassword(handler.activity.userName, handler.activity.newPassword, handler.activity.storedPassword);
		} else {
			handler.activity.startActivity(new Intent(handler.activity.context, UserLoginActivity.class));
			handler.activity.finish();
		}
	}

}
