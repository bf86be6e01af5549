/*
 * Back button handler: finishes the activity, then sets the return animations right after finish
 * so they apply to this exit.
 */
package com.garberia.enjoyhealth.user.family;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class FinishClickListener implements View.OnClickListener {
	final FamilyMainActivity activity;
	
	FinishClickListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.activity_change_back_in, R.anim.activity_change_out);
	}
}
