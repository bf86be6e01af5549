/*
 * Click handler for rows built by getContainer. It stores the row's tag as the shared selected
 * index and notifies the adapter's listener if one is set.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.view.View;

final class LeftClickListener implements View.OnClickListener
{
    final LeftAdapter owner;

    LeftClickListener(LeftAdapter la)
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
