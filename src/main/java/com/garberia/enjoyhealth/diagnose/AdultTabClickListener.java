package com.garberia.enjoyhealth.diagnose;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.MessageSender;

final class AdultTabClickListener implements View.OnClickListener {
	
	final MXHistoryListActivity activity;
	
	AdultTabClickListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Sets adult mode before message 3 goes to historyHandler, so anything that reads adultState
		// sees the new tab.
		activity.adultState = true;
		activity.adultRadioButton.setTextColor(activity.context.getResources().getColor(R.color.white));
		activity.childRadioButton.setTextColor(activity.context.getResources().getColor(R.color.onclick_gray_color));
		MessageSender.send(3, MXHistoryListActivity.historyHandler, null);
	}
}
