/*
 * Does the same as AddUserClickListener for addUserButton: starts AddUserActivity, then sets the
 * enter and exit animations immediately after startActivity so they apply to that switch.
 */
package com.garberia.enjoyhealth.user.family;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddUserFooterClickListener implements android.view.View.OnClickListener {
	final FamilyMainActivity activity;
	
	AddUserFooterClickListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.context, AddUserActivity.class);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.activity_change_in, R.anim.activity_change_left_left);
	}
}
