package com.garberia.enjoyhealth.record.multisclalerecord.myview;

/**
 * Notified with the view and the index of its new page.
 */
public interface PageChangeListener
{
    public abstract void onPageChanged(MyView v, int page);
}
