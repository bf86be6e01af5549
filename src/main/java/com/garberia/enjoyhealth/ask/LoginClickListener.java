/*
 * Click listener for the login prompt: a logged-in user gets the activity's data reloaded.
 * Otherwise SettingPWDActivity is recorded as the return class in the activity config, and the
 * login screen opens with a slide-in-from-right animation.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.setting.SettingPWDActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.util.common.AppSettings;

final class LoginClickListener implements View.OnClickListener {
	final AskInfoActivity activity;

	LoginClickListener(AskInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onClick(View v) {
		boolean has_login = AppSettings.isLoggedIn(activity.context);
		if (has_login) {
			activity.reloadData();
		} else {
			activity.config.setReturnClass(SettingPWDActivity.class);
			Intent i = new Intent();
			Class loginClass = UserLoginActivity.class;
			i.setClass(activity, loginClass);
			activity.startActivity(i);
			// overridePendingTransition has to come after startActivity, so that it applies to the
			// transition just started.
			activity.overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_none);
		}
	}
}
