/*
 * Delegates straight to AppState.loadAvatar, returning null for a missing name or file.
 */
package com.garberia.enjoyhealth.user.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 读取成员头像文件（同 AppState.loadAvatar）
 */
public final class AvatarUtil {
	public static Bitmap loadAvatar(Context context, String avatar) {
		return AppState.loadAvatar(context, avatar);
	}
}
