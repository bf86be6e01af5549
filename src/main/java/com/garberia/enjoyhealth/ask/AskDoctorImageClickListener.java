package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AskDoctorImageClickListener implements AdapterView.OnItemClickListener {

	final AskDoctorActivity activity;

	AskDoctorImageClickListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View v,
			int position, long id) {
		Intent intent = new Intent(activity.context, AskDocImageShowActivity.class);
		// The whole selectedPaths list is copied into an array so the viewer can page through all of
		// it. num is the tapped position and page is always 1.
		String[] url = new String[activity.selectedPaths.size()];
		activity.selectedPaths.toArray(url);
		intent.putExtra("image_url", url);
		intent.putExtra("num", position);
		intent.putExtra("page", 1);
		activity.startActivity(intent);
	}
}
