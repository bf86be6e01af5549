package com.garberia.enjoyhealth.diagnose.util;

import android.content.Context;

/**
 * the utility class to convert dip values to pixels
 */
public final class DisplayUtil {

	/**
	 * dip to pixels for the screen density, rounded to the nearest pixel
	 */
	public static int dipToPx(Context context, float dipValue) {
		return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * same as dipToPx
	 */
	public static int dip2px(Context context, float dipValue) {
		return dipToPx(context, dipValue);
	}
}
