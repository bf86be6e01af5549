/*
 * Long-press handler for appended rows. It stores the row's tag as the selected index, notifies
 * any listener and returns true, so no click follows.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class RightAppendLongClickListener implements View.OnLongClickListener
{
    final RightAdapter owner;

    RightAppendLongClickListener(RightAdapter ra)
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
