/*
 * Opens AskScanHistoryActivity from AskMainActivity when the attached view is clicked, using the
 * push-up enter and exit animations.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class AskMainScanHistoryListener implements View.OnClickListener {
	final AskMainActivity activity;
	AskMainScanHistoryListener(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view){
		Intent intent = new Intent(activity, AskScanHistoryActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
