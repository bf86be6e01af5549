/*
 * Keeps one loading dialog in a static field; the message setters update it, then dismiss it 1 s
 * (resource id) or 2 s (string) later.
 */
package com.garberia.util.dialog;

import android.content.Context;
import android.os.Handler;

public final class ProgressDialogManager {
	public static LoadingDialog dialog;

	public static void dismissDialog() {
		if (dialog != null) dialog.dismiss();
	}

	public static void showMessageThenDismiss(int resId) {
		dialog.setMessage(resId);
		// Needs a prior show and a thread with a Looper; the delayed task dismisses whatever
		// dialog the field holds when it fires.
		new Handler().postDelayed(new DelayedDismissShort(), 1000L);
	}

	public static void show(Context context, int resId) {
		dialog = new LoadingDialog(context);
		dialog.setMessage(resId);
		dialog.show();
	}

	public static void showMessageThenDismiss(String msg) {
		dialog.setMessage(msg);
		new Handler().postDelayed(new DelayedDismissLong(), 2000L);
	}
}
