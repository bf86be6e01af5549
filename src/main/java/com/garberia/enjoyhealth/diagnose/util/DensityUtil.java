package com.garberia.enjoyhealth.diagnose.util;

import android.content.Context;

/**
 * the utility class to convert dip values to pixels, as DisplayUtil does
 */
public final class DensityUtil {

	/**
	 * dip to pixels for the screen density, rounded to the nearest pixel
	 */
	public static int dipToPx(Context context, float dipValue) {
		return DisplayUtil.dipToPx(context, dipValue);
	}
}
