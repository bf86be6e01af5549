/*
 * Click handler that opens AddActivity from the main record screen. It overrides the transition
 * right after startActivity so that this switch uses the slide-in-right and slide-none animations.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.add.AddActivity;

final class UARecordMainAddListener implements android.view.View.OnClickListener {
	final UARecordMainActivity activity;

	UARecordMainAddListener(UARecordMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent about = new Intent(activity, AddActivity.class);
		activity.startActivity(about);
		activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_none);
	}
}
