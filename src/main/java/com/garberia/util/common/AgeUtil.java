package com.garberia.util.common;

/**
 * Age in whole years from a "yyyy-MM-dd" birthday.
 */
public final class AgeUtil {
	public static int getAge(String birthday) {
		return DateUtil.getAge(birthday);
	}

	public int calcAge(String birthday) {
		return getAge(birthday);
	}
}
