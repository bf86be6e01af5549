/*
 * Requests a 1:1 crop at 146×146 from the system crop activity, and scales any bitmap to that
 * avatar square. It inherits sampled decoding from BitmapUtil.
 */
package com.garberia.enjoyhealth.user.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 头像照片：缩小解码与裁剪
 */
public final class PhotoUtil extends BitmapUtil {
	/** 头像边长（像素） */
	private static final int AVATAR_SIZE = 146;

	/** 启动系统裁剪，结果以 extras "data" 中的位图返回请求码 2 */
	public static void startPhotoZoom(Uri uri, Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", AVATAR_SIZE);
		intent.putExtra("outputY", AVATAR_SIZE);
		intent.putExtra("return-data", true);
		// The caller's onActivityResult must match request code 2 to read the bitmap from the
		// "data" extra.
		activity.startActivityForResult(intent, 2);
	}

	/** 把裁剪结果缩放成头像尺寸的正方形 */
	public static Bitmap processBitmap(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		// A non-square input is stretched, not cropped, to 146×146 with filtering.
		return Bitmap.createScaledBitmap(bitmap, AVATAR_SIZE, AVATAR_SIZE, true);
	}
}
