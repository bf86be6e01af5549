/*
 * Long-press handler for rows built by getContainer. It stores the tag as the selected index,
 * notifies any listener and returns true to consume the press.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class RightLongClickListener implements View.OnLongClickListener
{
    final RightAdapter owner;

    RightLongClickListener(RightAdapter ra)
    {
        this.owner = ra;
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
