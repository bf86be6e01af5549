/*
 * Negative-button listener that dismisses the search screen's stored dialog and leaves the search
 * history as it is.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class DismissSearchDialogListener implements DialogInterface.OnClickListener {
	
	// 不清除历史记录
	final MXSearchActivity activity;
	
	DismissSearchDialogListener(MXSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
	}

}
