package com.garberia.enjoyhealth.record.myview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ListScrollDetector extends GestureDetector.SimpleOnGestureListener {

	final MyListView listView;

	ListScrollDetector(MyListView mylistview) {
		super();
		listView = mylistview;
	}

	@Override
	public final boolean onScroll(MotionEvent motionevent,
			MotionEvent motionevent1, float f, float f1) {
		// True only when the vertical scroll distance exceeds the horizontal one.
		return Math.abs(f1) > Math.abs(f);
	}
}
