package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class AskDetailsDoctorClickListener implements View.OnClickListener {

	final AskDetailsActivity activity;

	AskDetailsDoctorClickListener(AskDetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes the current dto under "dto" and uses the same transition pair as the other ask
	 * screens.
	 */
	public final void onClick(View view) {
		Intent intent = new Intent(activity.context, AskDoctorDataActivity.class);
		intent.putExtra("dto", activity.dto);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
