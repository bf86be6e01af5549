package com.garberia.util.common;

import android.content.Context;

/**
 * The schema version of the app's databases and the per-version key of the ask hint flag.
 */
public final class LoginKeyProvider {
	/** Version of every SQLiteOpenHelper of the app; the bundled files carry user_version 0 or 1. */
	public static final int DB_VERSION = 1;

	public static int getVersion(Context context) {
		return DB_VERSION;
	}

	public static int getDbVersion(Context context) {
		return DB_VERSION;
	}

	public static int getVersionCode(Context context) {
		return DB_VERSION;
	}

	/** The preference key of the ask hint, one per database version. */
	public static String getHintShownKey(Context context) {
		return "isHintShown_" + getVersion(context);
	}
}
