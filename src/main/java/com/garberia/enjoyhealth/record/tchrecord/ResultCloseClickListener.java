/*
 * Closes the result screen by finishing its activity whenever the bound view is clicked.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.view.View;

final class ResultCloseClickListener
        implements View.OnClickListener {
    final TCHResultActivity activity;

    ResultCloseClickListener(TCHResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
