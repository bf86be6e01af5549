package com.garberia.util.common;

import android.content.Context;

/**
 * Names of the card types 1 to 4, in the order of the card form.
 */
public final class CardTypeUtil {
	private static final String[] NAMES = { "身份证", "社保卡", "市民卡", "诊疗卡" };

	/** The name of type 1 to 4, "" for any other type. */
	public static String getCardTypeName(Context context, int type) {
		return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "";
	}
}
