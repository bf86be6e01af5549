package com.garberia.util.common;

/**
 * Reply checks under the name the ask screens use.
 */
public final class ResponseUtil {
	public static boolean isError(String json) {
		return DataCheckUtil.hasError(json);
	}
}
