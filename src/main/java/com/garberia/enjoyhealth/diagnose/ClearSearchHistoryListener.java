/*
 * Confirm-button listener for the search screen that clears the stored search history through the
 * activity, then dismisses the activity's dialog field.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class ClearSearchHistoryListener implements DialogInterface.OnClickListener {
	
	// 清除历史记录
	final MXSearchActivity activity;
	
	ClearSearchHistoryListener(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.clearHistory();
		activity.dialog.dismiss(); 
	}
	
}
