package com.garberia.enjoyhealth.user.util;

import com.garberia.util.common.DateUtil;

/**
 * 由生日（yyyy-MM-dd）计算周岁（DateUtil.getAge）
 */
public class AgeUtil {
	public static int getAge(String birthday) {
		return DateUtil.getAge(birthday);
	}
}
