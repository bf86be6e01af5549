package com.garberia.enjoyhealth.registration;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Pages the schedule by date on horizontal flings; the other gestures return false or the default
 * result.
 */
public final class RegistrationSelectDoctorGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RegistrationSelectDoctorActivity activity;

    public RegistrationSelectDoctorGestureListener(RegistrationSelectDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent arg0) {
	return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent arg0) {
	return false;
    }

    @Override
    public final boolean onDown(MotionEvent arg0) {
	return false;
    }

    @Override
    public final void onShowPress(MotionEvent arg0) {
	super.onShowPress(arg0);
    }

    @Override
    public final boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
	return super.onScroll(arg0, arg1, arg2, arg3);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onFling(MotionEvent motionEventDown, MotionEvent motionEventUp, final float v0, final float v1) {
	int[] location2 = new int[2];
	activity.flipper.getLocationInWindow(location2);
	int y2 = location2[1];
	// A fling counts only if both its down and up points lie vertically inside the date flipper; any
	// other fling is consumed with no action.
	boolean acception = y2 < motionEventDown.getRawY() && y2 + activity.flipper.getMeasuredHeight() > motionEventDown.getRawY()
		&& y2 < motionEventUp.getRawY() && y2 + activity.flipper.getMeasuredHeight() > motionEventUp.getRawY();
	if (!acception) {
	    return true;
	}
	// A horizontal move over 80 px with x velocity over 40 pages the date. For example, down at
	// x=300 and up at x=150 moves 150 px right-to-left, which shows the next date.
	if (motionEventDown.getX() - motionEventUp.getX() > 80 && Math.abs(v0) > 40) {
	    activity.showNextPage();
	} else if (motionEventUp.getX() - motionEventDown.getX() > 80 && Math.abs(v0) > 40) {
	    activity.showPreviousPage();
	}
	return true;
    }
}
