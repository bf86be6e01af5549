/*
 * Closes the dialog through cancel(), which, unlike dismiss(), also fires any cancel listener set
 * on it.
 */
package com.garberia.enjoyhealth.vip;

import android.content.DialogInterface;

final class VipMainCancelClickListener implements DialogInterface.OnClickListener {
	final VIPMainActivity activity;

	VipMainCancelClickListener(VIPMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
