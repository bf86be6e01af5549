/*
 * Animation listener that, when its animation ends, starts the rest of a flip by posting a
 * FlipSwapRunnable to the container; the start and repeat callbacks do nothing.
 */
package com.garberia.enjoyhealth.diagnose.flip;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class FlipListener implements Animation.AnimationListener {
	private final int position;
	private Handler handler;
	private ViewGroup container;
	private View firstView;
	private LinearLayout secondView;

	public FlipListener(int position, ViewGroup container, View firstView,
			LinearLayout secondView, Handler handler) {
		this.position = position;
		this.container = container;
		this.firstView = firstView;
		this.secondView = secondView;
		this.handler = handler;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Posting defers the view swap until this callback has returned; position becomes the
		// runnable's starting state.
		container.post(new FlipSwapRunnable(position, container, firstView,
				secondView, handler));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
