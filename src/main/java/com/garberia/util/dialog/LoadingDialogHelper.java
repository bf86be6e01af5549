package com.garberia.util.dialog;

import android.content.Context;

public final class LoadingDialogHelper {
	public static ProgressDialog2 dialog;

	public static ProgressDialog2 showLoading(Context context, int loadingResId) {
		dialog = new ProgressDialog2(context);
		dialog.setMessage(loadingResId);
		if (!dialog.isShowing()) dialog.show();
		return dialog;
	}

	public static void dismissLoading() {
		if (dialog != null) dialog.dismiss();
	}
}
