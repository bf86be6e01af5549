/*
 * Click listener that asks to clear the history of the active tab: it checks adultList when
 * adultState is set, otherwise childList, and shows a toast when that list is empty.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;

final class DiagnoseStartClickListener implements View.OnClickListener {
	
	final MXHistoryListActivity activity;
	
	DiagnoseStartClickListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(activity.adultState) {
			if(activity.adultList.size() == 0) {
				Toast.makeText(activity.context, R.string.diagnose_dialog_history_info, Toast.LENGTH_SHORT).show();
			}
			else {
				// Both branches pass the same arguments (0, 0, 0), so only the emptiness check
				// depends on the tab.
				activity.showDeleteDialog(0, 0, 0);
			}
		}
		else {
			if(activity.childList.size() == 0) {
				Toast.makeText(activity.context, R.string.diagnose_dialog_history_info, Toast.LENGTH_SHORT).show();
			}
			else {
				activity.showDeleteDialog(0, 0, 0);
			}
		}
	}
}
