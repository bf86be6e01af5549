package com.garberia.util;

import android.os.Handler;

/**
 * Posts what with an empty text as obj (the handler calls msg.obj.toString()).
 */
public final class MessageHelper {
	public static void sendEmptyMessage(int what, Handler handler) {
		HandlerUtil.send(what, handler);
	}
}
