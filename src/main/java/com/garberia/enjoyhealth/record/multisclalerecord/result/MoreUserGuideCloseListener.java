/*
 * Finishes the owning MoreUserGuideActivity when that activity's back button is clicked.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.result;

import android.view.View;

final class MoreUserGuideCloseListener implements View.OnClickListener
{
    final MoreUserGuideActivity activity;

    MoreUserGuideCloseListener(MoreUserGuideActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.finish();
    }
}
