/*
 * Handles the polling messages until the view has a non-zero width. It then centres the scaled
 * body image once, applies the matrix to all three images, shows the body image and stops the
 * timer.
 */
package com.garberia.enjoyhealth.diagnose.myview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class LayoutReadyHandler extends Handler {
  final MyBodyModelView view;

  LayoutReadyHandler(MyBodyModelView view) {
	this.view = view;
}

@Override
public final void handleMessage(Message msg) {
		if ((msg.what == MyBodyModelView.LAYOUT_READY)
				&& (!view.layoutDone)) {
			// Before layout the width is still 0; the message is dropped and the next tick
			// retries.
			if (view.getWidth() != 0) {
				view.viewWidth = view.getWidth();
				view.viewHeight = view.getHeight();
				// Example: width 480, bitmap 600 and minScale 0.624 give a 374.4 wide image, so x
				// = (480 − 374.4) / 2 = 52.8.
				view.imageMatrix
						.postTranslate(
								(view.viewWidth - view.bitmapWidth
										* com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView.minScale) / 2.0F,
								(view.getHeight() - view.bitmapHeight
										* com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView.minScale) / 2.0F);
				view.overlayImage.setImageMatrix(view.imageMatrix);
				view.bodyImage.setImageMatrix(view.imageMatrix);
				view.hitMapImage.setImageMatrix(view.imageMatrix);
				view.imageMatrix.getValues(view.matrixValues);
				view.bodyImage.setVisibility(View.VISIBLE);
				view.layoutDone = true;
				if (view.layoutTimer != null)
					view.layoutTimer.cancel();
			}
		}
	}
}
