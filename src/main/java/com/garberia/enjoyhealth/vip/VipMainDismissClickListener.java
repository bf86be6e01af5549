/*
 * Closes the dialog with dismiss(), so no cancel listener on it is invoked, in contrast to
 * cancel().
 */
package com.garberia.enjoyhealth.vip;

import android.content.DialogInterface;

final class VipMainDismissClickListener implements DialogInterface.OnClickListener {
	final VIPMainActivity activity;

	VipMainDismissClickListener(VIPMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
