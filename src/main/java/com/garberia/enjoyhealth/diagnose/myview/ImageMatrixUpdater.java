/*
 * Applies the view's current image matrix to the body and hit-map images so they stay aligned; the
 * overlay is not updated.
 */
package com.garberia.enjoyhealth.diagnose.myview;

final class ImageMatrixUpdater implements Runnable {
  final MyBodyModelView view;

  ImageMatrixUpdater(MyBodyModelView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.bodyImage.setImageMatrix(this.view.imageMatrix);
		view.hitMapImage.setImageMatrix(this.view.imageMatrix);
	}
}
