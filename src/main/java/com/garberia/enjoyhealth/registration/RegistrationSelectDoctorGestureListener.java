/*
 * Gesture listener for the doctor screen that acts only on horizontal flings over the date
 * flipper, turning pages with showNextPage and showPreviousPage. Taps and downs return false,
 * scroll and show-press defer to the defaults, and long presses do nothing.
 */
package com.garberia.enjoyhealth.registration;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class RegistrationSelectDoctorGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RegistrationSelectDoctorActivity activity;

    public RegistrationSelectDoctorGestureListener(RegistrationSelectDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
	return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
	return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
	return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
	super.onShowPress(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onFling(MotionEvent motionEventDown, MotionEvent motionEventUp, final float velocityX, final float velocityY) {
	int[] location = new int[2];
	activity.flipper.getLocationInWindow(location);
	// location[1] is the flipper's top y. The accepted band runs from there to the top plus its
	// measured height.
	int flipperTop = location[1];
	// A fling counts only if both its down and up points lie vertically inside the date flipper; any
	// other fling is consumed with no action.
	boolean insideFlipper = flipperTop < motionEventDown.getRawY() && flipperTop + activity.flipper.getMeasuredHeight() > motionEventDown.getRawY()
		&& flipperTop < motionEventUp.getRawY() && flipperTop + activity.flipper.getMeasuredHeight() > motionEventUp.getRawY();
	if (!insideFlipper) {
	    return true;
	}
	// A leftward fling needs more than 80 px of travel and more than 40 px/s horizontal speed. For
	// example, down x 300, up x 150 and velocity -900 gives 150 px of travel, so the next page is
	// shown.
	if (motionEventDown.getX() - motionEventUp.getX() > 80 && Math.abs(velocityX) > 40) {
	    activity.showNextPage();
	} else if (motionEventUp.getX() - motionEventDown.getX() > 80 && Math.abs(velocityX) > 40) {
	    activity.showPreviousPage();
	}
	return true;
    }
}
