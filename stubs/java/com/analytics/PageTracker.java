package com.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for the page-tracking analytics SDK: the same calls as MobclickAgent, handed on to it,
 * so nothing is recorded.
 */
public class PageTracker {

	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void onEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	public static void trackEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}
}
