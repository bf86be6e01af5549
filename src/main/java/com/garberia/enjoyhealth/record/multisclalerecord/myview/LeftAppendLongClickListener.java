/*
 * Long-press handler for appended rows. It stores the row's tag as the selected index, notifies
 * any listener and returns true, so no click follows.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class LeftAppendLongClickListener implements View.OnLongClickListener
{
    final LeftAdapter owner;

    LeftAppendLongClickListener(LeftAdapter la)
    {
        this.owner = la;
    }

    public final boolean onLongClick(View v)
    {
        MyHorizontalScrollView.selectedIndex = (Integer) v.getTag();
        if (owner.listener != null)
        {
            owner.listener.onItemLongClick();
        }
        return true;
    }

}
