/*
 * computeSampleSize reads only an image's bounds to pick a power-of-two sample size, and
 * decodeFile then decodes with that size.
 */
package com.garberia.enjoyhealth.user.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按目标尺寸缩小解码图片
 */
public class BitmapUtil {
	/** 使图片宽高都不小于 width×height 的最大 2 的幂采样率 */
	public static int computeSampleSize(String path, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sampleSize = 1;
		// For example, a 1000×800 image aimed at 200×200 passes at 2 and 4 but fails at 8 (125 <
		// 200), giving 4. Non-positive targets give 1.
		while (width > 0 && height > 0 && opts.outWidth / (sampleSize * 2) >= width
				&& opts.outHeight / (sampleSize * 2) >= height)
			sampleSize *= 2;
		return sampleSize;
	}

	public static Bitmap decodeFile(String path, int sampleSize) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, opts);
	}
}
