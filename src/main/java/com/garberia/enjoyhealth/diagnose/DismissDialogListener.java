/*
 * Dialog button listener for the my-symptom screen that dismisses the activity's stored dlg rather
 * than the dialog passed to onClick.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	// 关闭对话框
	final MXMySymptomListActivity activity;
	
	DismissDialogListener(MXMySymptomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dlg.dismiss();
	}

}
