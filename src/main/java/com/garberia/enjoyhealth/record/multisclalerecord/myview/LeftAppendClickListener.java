/*
 * Click handler for rows added by appendItems. It stores the row's Integer tag as the shared
 * selected index, then notifies the adapter's listener if one is set.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class LeftAppendClickListener implements View.OnClickListener
{
    final LeftAdapter owner;

    LeftAppendClickListener(LeftAdapter la)
    {
        this.owner = la;
    }

    public final void onClick(View v)
    {
        MyHorizontalScrollView.selectedIndex = (Integer) v.getTag();
        if (owner.listener != null)
        {
            owner.listener.onItemClick();
        }
    }
}
