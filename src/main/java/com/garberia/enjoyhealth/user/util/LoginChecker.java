/*
 * Forwards progress dialog calls to ProgressDialogManager. The two show methods and the two
 * dismiss methods are identical pairs, and showMessage passes a resource id or string for the
 * manager to show before it dismisses the dialog.
 */
package com.garberia.enjoyhealth.user.util;

import android.content.Context;

import com.garberia.util.dialog.ProgressDialogManager;

/**
 * 进度对话框：任务前显示，处理结果时显示消息后关闭或直接关闭（即 ProgressDialogManager）
 */
public final class LoginChecker {
	public static void showProgressDialog(Context context, int resId) {
		ProgressDialogManager.show(context, resId);
	}

	public static void showProgress(Context context, int resId) {
		ProgressDialogManager.show(context, resId);
	}

	public static void showMessage(int resId) {
		ProgressDialogManager.showMessageThenDismiss(resId);
	}

	public static void showMessage(String msg) {
		ProgressDialogManager.showMessageThenDismiss(msg);
	}

	public static void dismissProgress() {
		ProgressDialogManager.dismissDialog();
	}

	public static void dismiss() {
		ProgressDialogManager.dismissDialog();
	}
}
