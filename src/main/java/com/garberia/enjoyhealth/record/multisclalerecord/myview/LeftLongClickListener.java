/*
 * Long-press handler for rows built by getContainer. It stores the tag as the selected index,
 * notifies any listener and returns true to consume the press.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class LeftLongClickListener implements View.OnLongClickListener
{
    final LeftAdapter owner;

    LeftLongClickListener(LeftAdapter la)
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
