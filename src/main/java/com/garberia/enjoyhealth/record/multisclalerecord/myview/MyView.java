package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical list of rows supplied by a ListContainer. Every scroll is reported to the listener, which
 * keeps the date column and the value columns at the same height and loads more rows at the end.
 */
public class MyView extends ScrollView
{
    /**
     * Shared, so the scroll that the listener makes on the other list is not reported back.
     */
    private static boolean syncing = false;
    private PageChangeListener listener;
    private ListContainer adapter;

    public MyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    /**
     * Adds the adapter's row layout as the only child, so callers remove the old rows first.
     */
    public final void setAdapter(ListContainer adapter)
    {
        this.adapter = adapter;
        addView(adapter.getContainer());
    }

    public final void setListener(PageChangeListener listener)
    {
        this.listener = listener;
    }

    public final int getContentHeight()
    {
        return adapter == null ? 0 : adapter.getContainerHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && !syncing)
        {
            syncing = true;
            listener.onPageChanged(this, t);
            syncing = false;
        }
    }
}
