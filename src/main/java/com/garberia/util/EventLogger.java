package com.garberia.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends analytics events of one page: the event id is the page name, with one key and value.
 */
public final class EventLogger {
	private final Context context;
	private final String pageName;

	public EventLogger(Context context, String pageName) {
		this.context = context;
		this.pageName = pageName;
	}

	public void logEvent(String key, String value) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		MobclickAgent.onEvent(context, pageName, map);
	}
}
