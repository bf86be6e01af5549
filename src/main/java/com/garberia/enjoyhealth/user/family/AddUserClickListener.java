/*
 * Opens AddUserActivity from the floating add button, using the activity's context.
 * overridePendingTransition runs right after startActivity so the slide animations replace the
 * default transition for that switch.
 */
package com.garberia.enjoyhealth.user.family;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;

/**
 * { @link OnClickListener} to response add user button click
 */

final class AddUserClickListener implements View.OnClickListener {

	final FamilyMainActivity activity;

	AddUserClickListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.context, AddUserActivity.class);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.activity_change_in, R.anim.activity_change_left_left);
	}

}
