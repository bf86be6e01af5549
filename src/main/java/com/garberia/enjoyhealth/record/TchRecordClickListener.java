/*
 * Opens TCHRecordMainActivity when the cholesterol panel is tapped. A logged-out user is sent to
 * the login screen instead. A logged-in user with a selected member has that member stored in
 * config and the tap logged first. With no member, the tap does nothing.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.tchrecord.TCHRecordMainActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;

final class TchRecordClickListener implements View.OnClickListener {
	final RecordMainActivity activity;

	TchRecordClickListener(RecordMainActivity recordMainActivity) {
		activity = recordMainActivity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.loggedIn) {
			activity.startActivity(new Intent(activity, UserLoginActivity.class));
			activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_none);
		} else if (!activity.noFamily){
			activity.config.setFamily(activity.family3);
			activity.eventLogger.logEvent("Function", "TCH");
			activity.startActivity(new Intent(activity.activity,
					TCHRecordMainActivity.class));
			activity.activity.overridePendingTransition(R.anim.right_left_in,
					R.anim.right_left_out);
		}
	}
}
