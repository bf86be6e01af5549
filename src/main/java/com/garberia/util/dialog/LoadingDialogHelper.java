/*
 * Shows a loading dialog kept in a static field; each call replaces the field, so dismissLoading
 * closes only the latest one.
 */
package com.garberia.util.dialog;

import android.content.Context;

public final class LoadingDialogHelper {
	public static LoadingDialog dialog;

	public static LoadingDialog showLoading(Context context, int loadingResId) {
		dialog = new LoadingDialog(context);
		dialog.setMessage(loadingResId);
		if (!dialog.isShowing()) dialog.show();
		return dialog;
	}

	public static void dismissLoading() {
		if (dialog != null) dialog.dismiss();
	}
}
