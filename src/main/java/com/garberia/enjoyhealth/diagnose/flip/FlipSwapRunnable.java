/*
 * Swaps which of two child views is visible inside a container, then turns the container back to
 * flat with a Rotate3dAnimation. A static state picks the direction and alternates between -1 and
 * 2 on each run. Each run also calls MessageSender.sendMessage with code 2 and the given handler.
 */
package com.garberia.enjoyhealth.diagnose.flip;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.garberia.util.dialog.MessageSender;

public final class FlipSwapRunnable implements Runnable {
	private Handler handler;
	private ViewGroup container;
	/**
	 * Static, so all instances share it, and each constructor overwrites it with its startState.
	 */
	public static int state = 2;
	private View firstView;
	private LinearLayout secondView;

	public FlipSwapRunnable(int startState, ViewGroup container, View firstView,
			LinearLayout secondView, Handler handler) {
		state = startState;
		this.container = container;
		this.firstView = firstView;
		this.secondView = secondView;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Rotate3dAnimation localRotate3dAnimation;
		float f1 = container.getWidth() / 2.0F;
		float f2 = container.getHeight() / 2.0F;
		// -1 shows secondView and turns in from -90 degrees; any other value shows firstView and
		// turns in from 90.
		if (state == -1) {
			firstView.setVisibility(View.GONE);
			secondView.setVisibility(View.VISIBLE);
			secondView.requestFocus();
			localRotate3dAnimation = new Rotate3dAnimation(-90.0F, 0.0F, f1, f2,
					false);
			state = 2;
			MessageSender
					.sendMessage(2, handler, null);
		} else {
			secondView.setVisibility(View.GONE);
			firstView.setVisibility(View.VISIBLE);
			firstView.requestFocus();
			localRotate3dAnimation = new Rotate3dAnimation(90.0F, 0.0F, f1, f2,
					false);
			state = -1;
			MessageSender
					.sendMessage(2, handler, null);
		}
		localRotate3dAnimation.setDuration(500L);
		localRotate3dAnimation.setFillAfter(true);
		localRotate3dAnimation.setInterpolator(new DecelerateInterpolator());
		container.startAnimation(localRotate3dAnimation);
	}
}
