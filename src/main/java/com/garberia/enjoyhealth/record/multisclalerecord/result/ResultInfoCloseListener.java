/*
 * Finishes the owning ResultInfoActivity when its close action button is clicked.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.result;

import android.view.View;

final class ResultInfoCloseListener implements View.OnClickListener
{
    final ResultInfoActivity activity;

    ResultInfoCloseListener(ResultInfoActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
