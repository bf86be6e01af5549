/*
 * Keeps the app's settings in one private SharedPreferences file. Getters read with a default: -1
 * for ints and null for most strings. Setters go through putString or putInt, which commit each
 * value on its own. Alias methods share keys, so setUserId and setMemberId overwrite one another,
 * and setAskExpireDays changes what isVip reports. getNetworkState reads the connectivity service
 * and touches no preference.
 */
package com.garberia.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static access to the "EnjoyHealt" preferences: the logged-in member (the keys RegisterTask
 * writes), the current family, the VIP and consultation services and the sync timestamps. Some
 * values are read and written under several names; each group of names uses one key.
 */
public final class AppSettings {
	private static final String PREFS = "EnjoyHealt";

	/**
	 * No instance is cached here; each call asks the context for the file by name, so every method
	 * needs a live Context.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static void putString(Context context, String key, String value) {
		// commit() writes synchronously on the calling thread before it returns, so a getter
		// called right after sees the value; its boolean result is not used.
		prefs(context).edit().putString(key, value).commit();
	}

	private static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	/* ---------------- logged-in member ---------------- */
	/** A member is logged in while a member id is stored; logout writes -1. */
	public static boolean isLoggedIn(Context context) {
		// The default -1 from getMemberId makes a fresh install count as logged out, and a stored
		// id of 0 does too.
		return getMemberId(context) > 0;
	}

	public static int getMemberId(Context context) {
		return prefs(context).getInt("memberId", -1);
	}

	public static void setMemberId(Context context, int memberId) {
		putInt(context, "memberId", memberId);
	}

	/**
	 * Same key as setMemberId.
	 */
	public static void setUserId(Context context, int memberId) {
		setMemberId(context, memberId);
	}

	public static String getClientKey(Context context) {
		return prefs(context).getString("clientKey", null);
	}

	/**
	 * The token and the client key are one stored value.
	 */
	public static String getToken(Context context) {
		return getClientKey(context);
	}

	public static void setClientKey(Context context, String clientKey) {
		putString(context, "clientKey", clientKey);
	}

	public static String getUserName(Context context) {
		return prefs(context).getString("userName", null);
	}

	public static void setUsername(Context context, String userName) {
		putString(context, "userName", userName);
	}

	public static void setUserName(Context context, String userName) {
		setUsername(context, userName);
	}

	public static void setPassword(Context context, String password) {
		// The key is spelled "passWord"; any reader must use that exact case.
		putString(context, "passWord", password);
	}

	public static void setLoginTime(Context context, String time) {
		putString(context, "time", time);
	}

	public static boolean hasClickedLogin(Context context) {
		// The key keeps the spelling "FristClickToLogin"; this returns false until it is written.
		return prefs(context).getBoolean("FristClickToLogin", false);
	}

	/* ---------------- current family member ---------------- */
	public static int getCurrentFamilyId(Context context) {
		// -1, the default, means no family member has been chosen.
		return prefs(context).getInt("familyId", -1);
	}

	public static void setCurrentFamilyId(Context context, int familyId) {
		putInt(context, "familyId", familyId);
	}

	public static int getFamilyId(Context context) {
		return getCurrentFamilyId(context);
	}

	public static void setFamilyId(Context context, int familyId) {
		setCurrentFamilyId(context, familyId);
	}

	public static int getSelectedFamilyId(Context context) {
		return getCurrentFamilyId(context);
	}

	public static void setSelectedFamilyId(Context context, int familyId) {
		setCurrentFamilyId(context, familyId);
	}

	/* ---------------- VIP card: type 1 or 2 and its expiry date "yyyy-MM-dd" ---------------- */
	public static int getVipType(Context context) {
		// -1 when no card type is stored.
		return prefs(context).getInt("vipType", -1);
	}

	public static void setVipType(Context context, int type) {
		putInt(context, "vipType", type);
	}

	public static void saveVipType(Context context, int type) {
		setVipType(context, type);
	}

	public static boolean isVip(Context context) {
		// Any other value, the -1 default included, counts as no card.
		int type = getVipType(context);
		return type == 1 || type == 2;
	}

	public static String getVipExpireDate(Context context) {
		return prefs(context).getString("EffectiveDate", null);
	}

	public static void setVipExpireDate(Context context, String date) {
		putString(context, "EffectiveDate", date);
	}

	public static void saveVipExpiration(Context context, String date) {
		setVipExpireDate(context, date);
	}

	public static String getCardNumber(Context context) {
		// Unlike the other string getters, this one defaults to "" rather than null.
		return prefs(context).getString("cardNumber", "");
	}

	/* ---------------- consultation service: the same two keys as the VIP card ---------------- */
	/** 1 or 2 while the member has a service, else -1. */
	public static int getUserType(Context context) {
		// Because this reads vipType, setting a consultation type of 1 or 2 also makes isVip true.
		return getVipType(context);
	}

	public static void setAskExpireDays(Context context, int type) {
		setVipType(context, type);
	}

	public static String getExpireDate(Context context) {
		return getVipExpireDate(context);
	}

	public static void setAskExpireDate(Context context, String date) {
		setVipExpireDate(context, date);
	}

	/** Type of the active network, -1 when there is none. */
	public static int getNetworkState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both the service and the active network info may be null, and either gives -1.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// The result is the platform network type constant, such as ConnectivityManager.TYPE_WIFI;
		// a network that exists but is not connected also gives -1.
		return info != null && info.isConnected() ? info.getType() : -1;
	}

	/* ---------------- sync timestamps (read by JsonConverter) ---------------- */
	public static void setBpTimestamp(Context context, String time) {
		putString(context, "bpTime", time);
	}

	public static void setBodyTimestamp(Context context, String time) {
		putString(context, "bodyTime", time);
	}

	public static void setGlucoseTimestamp(Context context, String time) {
		putString(context, "gluTime", time);
	}

	public static void setUricAcidTimestamp(Context context, String time) {
		putString(context, "uaTime", time);
	}

	public static void setCholesterolTimestamp(Context context, String time) {
		putString(context, "tchTime", time);
	}

	/**
	 * The numbered sync setters map in order to the blood pressure, body, glucose, uric acid and
	 * cholesterol keys.
	 */
	public static void setFirstSyncTime(Context context, String time) {
		setBpTimestamp(context, time);
	}

	public static void setSecondSyncTime(Context context, String time) {
		setBodyTimestamp(context, time);
	}

	public static void setThirdSyncTime(Context context, String time) {
		setGlucoseTimestamp(context, time);
	}

	public static void setFourthSyncTime(Context context, String time) {
		setUricAcidTimestamp(context, time);
	}

	public static void setFifthSyncTime(Context context, String time) {
		setCholesterolTimestamp(context, time);
	}

	public static void setLastSyncDate(Context context, String date) {
		// These two dates sit in their own keys, apart from the per-kind timestamps.
		putString(context, "lastSyncDate", date);
	}

	public static void setRemindDate(Context context, String date) {
		putString(context, "remindDate", date);
	}
}
