package com.garberia.enjoyhealth.record.multisclalerecord.myview;

/**
 * The clicked row's index is in MyHorizontalScrollView.selectedIndex. The click listeners
 * ignore the returned value.
 */
public interface ItemActionListener
{
    public boolean onItemLongClick();

    public boolean onItemClick();
}
