/*
 * Gesture listener that reports a scroll as handled only when its horizontal distance exceeds its
 * vertical one.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener
{
    final MyHorizontalScrollView scrollView;

    HorizontalScrollListener(MyHorizontalScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Equal distances count as vertical, so an exact diagonal returns false.
        if (Math.abs(distanceY) < Math.abs(distanceX))
        {
            return true;
        }
        return false;
    }
}
