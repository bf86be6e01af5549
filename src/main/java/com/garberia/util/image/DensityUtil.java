/*
 * Converts dp to whole pixels using the screen density.
 */
package com.garberia.util.image;

import android.content.Context;

/**
 * dp to pixels.
 */
public final class DensityUtil {
	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds the result: 3 dp at density 1.5 is 4.5, which gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}
}
