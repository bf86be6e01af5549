package com.garberia.enjoyhealth.user.family;

import android.graphics.Bitmap;
import android.util.Log;

import com.garberia.util.entity.user.Family;
import com.garberia.util.image.ImageDownloader;
import com.garberia.util.json.ResponseParser;

import java.util.List;

/**
 * Walks the given list off the UI thread. Each downloaded avatar is posted as 5556 with its index, which
 * must match the adapter's order.
 */
final class AvatarDownloader implements Runnable {
	private final List families;

	final FamilyMainActivity activity;

	AvatarDownloader(FamilyMainActivity activity, List families) {
		this.activity = activity;
		this.families = families;
	}

	@Override
	public final void run() {
		if (this.families != null) {
			for (int i = 0; i < this.families.size(); i++) {
				
				Log.d("test", "config.getMemberId()::" + this.activity.config.getMemberId() + ">>"+"familys.get(i).getAvatar()::" + ((Family) this.families.get(i)).getAvatar() );

				ImageDownloader image = new ImageDownloader();
				// The image result is only tested for null.
				Bitmap bitmap = ImageDownloader.loadMemberPhoto(this.activity.config.getMemberId(), ((Family) this.families.get(i)).getAvatar());

				// null means the photo was already cached (shown from the start) or could not be
				// fetched; only a fresh download needs its row redrawn.
				if (bitmap != null) {
					Log.d("test", "loadAva::" + "下载成功" + "::" + i);
					ResponseParser.sendResult(this.activity.mainHandler, 5556, Integer.valueOf(i));
				}

			}
		}
	}
}
