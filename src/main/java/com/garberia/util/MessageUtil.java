package com.garberia.util;

import android.os.Handler;

import com.garberia.util.json.ResponseParser;

/**
 * Reports a failed server call to a handler: type 1 (the reply could not be read) posts what 1,
 * type 2 (no reply) posts what 2000, the code of "no reply from the server". obj is an empty
 * text, since the handlers call msg.obj.toString() for every failure.
 */
public final class MessageUtil {
	public static void sendMessageByType(int type, Handler handler) {
		ResponseParser.sendResult(handler, type == 2 ? 2000 : type, "");
	}
}
