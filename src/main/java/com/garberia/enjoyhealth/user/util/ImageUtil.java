/*
 * Reads a cached web image named by its URL's last segment, via AppState.getDoctorAvatar.
 */
package com.garberia.enjoyhealth.user.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 从本地缓存读取网络图片：文件名是地址的最后一段（ImageDownloader 的缓存规则）
 */
public final class ImageUtil {
	public static Bitmap loadBitmap(Context context, String url) {
		return AppState.getDoctorAvatar(context, url);
	}
}
