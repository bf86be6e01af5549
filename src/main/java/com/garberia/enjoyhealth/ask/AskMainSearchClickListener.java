/*
 * Opens AskSearchActivity from AskMainActivity when the search view is clicked. The intent is
 * built from the activity's activity field, while the launch and the push-up transition go through
 * the activity itself.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class AskMainSearchClickListener implements android.view.View.OnClickListener {
	final AskMainActivity activity;
	AskMainSearchClickListener(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view){
		Intent intent = new Intent(activity.activity, AskSearchActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
