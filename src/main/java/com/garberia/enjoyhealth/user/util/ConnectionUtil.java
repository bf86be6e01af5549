package com.garberia.enjoyhealth.user.util;

import android.content.Context;

import com.garberia.util.net.NetworkUtil;

/**
 * 网络是否已连接（同 NetworkUtil.isNetworkConnected）
 */
public final class ConnectionUtil {
	public static boolean isConnected(Context context) {
		return NetworkUtil.isNetworkConnected(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtil.isNetworkConnected(context);
	}

	public static boolean isNetworkConnected(Context context) {
		return NetworkUtil.isNetworkConnected(context);
	}
}
