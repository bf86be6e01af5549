/*
 * Switches the history list to the child tab by clearing adultState, painting the child label
 * white and the adult label gray, and then sending message 3 to the shared historyHandler.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.MessageSender;

final class ChildTabClickListener implements View.OnClickListener {
	
	final MXHistoryListActivity activity;
	
	ChildTabClickListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Mirror of the adult tab: adultState is cleared before message 3 is sent to historyHandler.
		activity.adultState = false;
		activity.adultRadioButton.setTextColor(activity.context.getResources().getColor(R.color.onclick_gray_color));
		activity.childRadioButton.setTextColor(activity.context.getResources().getColor(R.color.white));
		MessageSender.send(3, MXHistoryListActivity.historyHandler, null);
	}
}
