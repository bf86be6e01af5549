package com.garberia.enjoyhealth.record.multisclalerecord.myview;

/**
 * Notified with the view and its new vertical scroll position.
 */
public interface PageChangeListener
{
    public abstract void onPageChanged(MyView v, int scrollY);
}
