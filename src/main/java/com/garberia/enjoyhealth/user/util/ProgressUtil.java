package com.garberia.enjoyhealth.user.util;

import android.app.Activity;

import com.garberia.util.dialog.ProgressDialogManager;

/**
 * 显示进度对话框（ProgressDialogManager.show）
 */
public final class ProgressUtil {
	public static void show(Activity activity, int resId) {
		ProgressDialogManager.show(activity, resId);
	}
}
