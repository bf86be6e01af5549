/*
 * Dialog button listener that cancels the dialog passed to onClick and changes nothing else on the
 * search screen.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	
	// 取消对话框
	final MXSearchActivity activity;
	
	CancelDialogListener(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
