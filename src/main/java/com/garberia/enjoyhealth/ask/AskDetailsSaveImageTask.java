/*
 * Runnable that downloads the image at the activity's docAvatar URL and hands the bitmap to the
 * activity's handler as message 5555.
 */
package com.garberia.enjoyhealth.ask;

import android.graphics.Bitmap;

import com.garberia.util.image.ImageDownloader;
import com.garberia.util.json.ResponseParser;

final class AskDetailsSaveImageTask implements Runnable {

	final AskDetailsActivity activity;

	AskDetailsSaveImageTask(AskDetailsActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			new ImageDownloader();
			Bitmap bm = ImageDownloader.loadPhotoFromUrl(activity.docAvatar);
			// A download that gives no bitmap sends no message, so the handler only ever receives
			// a non-null bitmap; an exception is printed and dropped.
			if (bm != null)
				ResponseParser.sendResult(activity.handler, 5555, bm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
