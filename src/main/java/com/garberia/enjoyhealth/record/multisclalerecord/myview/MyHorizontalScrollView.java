package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the value columns. It takes over only mostly horizontal gestures, so a
 * vertical drag still reaches the list inside.
 */
public class MyHorizontalScrollView extends HorizontalScrollView
{
    /**
     * Row index of the last tapped or long-pressed row, written by the row listeners of both
     * adapters and read when the row is opened, deleted or recoloured.
     */
    public static int selectedIndex = 0;
    private GestureDetector gestureDetector;

    public MyHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalScrollListener(this));
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        super.onInterceptTouchEvent(e);
        return gestureDetector.onTouchEvent(e);
    }
}
