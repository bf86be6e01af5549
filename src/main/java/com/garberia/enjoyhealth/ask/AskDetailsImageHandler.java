/*
 * Shows bitmaps delivered by message code on the views of an AskDetailsActivity. Code 5555 fills
 * the doctor avatar. Codes 6661 to 6663 each fill one of three image slots: the image is made
 * visible and set, and the slot's progress bar is hidden.
 */
package com.garberia.enjoyhealth.ask;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AskDetailsImageHandler extends Handler {

	final AskDetailsActivity activity;

	AskDetailsImageHandler(AskDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		// A slot code maps to index code minus 6661, so 6662 drives imageViews[1] and
		// progressBars[1]. Any other code is ignored, and message.obj is cast to a Bitmap in every
		// handled case.
		switch(message.what)
		{
		case 5555:
			Bitmap bitmap = (Bitmap)message.obj;
			activity.docAvatarView.setImageBitmap(bitmap);
			break;

		case 6661:
			Bitmap bitmap1 = (Bitmap)message.obj;
			activity.imageViews[0].setVisibility(View.VISIBLE);
			activity.imageViews[0].setImageBitmap(bitmap1);
			activity.progressBars[0].setVisibility(View.GONE);
			break;

		case 6662:
			Bitmap bitmap2 = (Bitmap)message.obj;
			activity.imageViews[1].setVisibility(View.VISIBLE);
			activity.imageViews[1].setImageBitmap(bitmap2);
			activity.progressBars[1].setVisibility(View.GONE);
			break;

		case 6663:
			Bitmap bitmap3 = (Bitmap)message.obj;
			activity.imageViews[2].setVisibility(View.VISIBLE);
			activity.imageViews[2].setImageBitmap(bitmap3);
			activity.progressBars[2].setVisibility(View.GONE);
			break;
		}
	}

}
