package com.garberia.util.dialog;

import android.os.Handler;

import com.garberia.util.json.ResponseParser;

/**
 * Posts what and obj to a handler; a null handler gets nothing. The names are the callers'.
 */
public final class MessageSender {
	public static void send(int what, Handler handler, Object obj) {
		ResponseParser.sendResult(handler, what, obj);
	}

	public static void sendMessage(int what, Handler handler, Object obj) {
		send(what, handler, obj);
	}

	public static void sendText(int what, Handler handler, String text) {
		send(what, handler, text);
	}

	public static void sendData(int what, Handler handler, String data) {
		send(what, handler, data);
	}

	public static void post(int what, Handler handler, String data) {
		send(what, handler, data);
	}

	public static void postMessage(int what, Handler handler, Object obj) {
		send(what, handler, obj);
	}
}
