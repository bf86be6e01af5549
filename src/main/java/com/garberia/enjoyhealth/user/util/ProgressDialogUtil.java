package com.garberia.enjoyhealth.user.util;

import android.content.Context;

import com.garberia.util.dialog.ProgressDialogManager;

/**
 * 显示进度对话框（ProgressDialogManager.show）
 */
public final class ProgressDialogUtil {
	public static void show(Context context, int resId) {
		ProgressDialogManager.show(context, resId);
	}
}
