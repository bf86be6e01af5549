/*
 * Gesture listener that reports a scroll as handled only when its vertical distance exceeds its
 * horizontal one.
 */
package com.garberia.enjoyhealth.record.myview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ListScrollDetector extends GestureDetector.SimpleOnGestureListener {

	final MyListView listView;

	ListScrollDetector(MyListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public final boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		// Equal distances, such as an exact diagonal, give false.
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
