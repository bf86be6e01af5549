package com.garberia.util;

import android.os.Handler;

import com.garberia.util.json.ResponseParser;

/**
 * Posts what with an empty text as obj (the handlers call msg.obj.toString()).
 */
public final class HandlerUtil {
	public static void send(int what, Handler handler) {
		ResponseParser.sendResult(handler, what, "");
	}

	public static void sendMessage(int what, Handler handler) {
		send(what, handler);
	}
}
