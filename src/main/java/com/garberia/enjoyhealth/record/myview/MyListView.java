/*
 * ListView that hands its intercept decision to a GestureDetector driven by ListScrollDetector,
 * and shows no fading edges.
 */
package com.garberia.enjoyhealth.record.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView
{
    private GestureDetector gestureDetector;

    public MyListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gestureDetector = new GestureDetector(new
                ListScrollDetector(this));
        // 不显示边缘渐变
        this.setFadingEdgeLength(0);
    }

    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        // The ListView's own handling still runs so its touch state stays current, but its answer
        // is replaced by the detector's.
        super.onInterceptTouchEvent(e);
        return gestureDetector.onTouchEvent(e);
    }
}
