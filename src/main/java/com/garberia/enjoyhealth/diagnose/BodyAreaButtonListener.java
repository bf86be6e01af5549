/*
 * Click listener that opens MXBodyAreaActivity from the history list, then finishes
 * MXHistoryListActivity so the history screen leaves the back stack.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

final class BodyAreaButtonListener implements View.OnClickListener {
	
	// 打开身体部位
	
	final MXHistoryListActivity activity;
	
	BodyAreaButtonListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, MXBodyAreaActivity.class));
		activity.finish();
	}

}
