/*
 * Dialog button listener for SettingMainActivity that closes its dialog whichever button was
 * pressed.
 */
package com.garberia.enjoyhealth.setting;

import android.content.DialogInterface;

/**
 * 关闭操作窗口
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
	final SettingMainActivity activity;

	DialogDismissListener(SettingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
