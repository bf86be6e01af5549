package com.garberia.util.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the apps that accept text/plain.
 */
public final class ShareUtil {
	public static void share(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	public static void shareText(Activity activity, String text) {
		share(activity, text);
	}
}
