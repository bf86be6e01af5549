/*
 * Closes the VIPAddManagerNumActivity it was built with by calling finish on it when the bound
 * view is clicked.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class AddManagerNumFinishListener implements View.OnClickListener {
    final VIPAddManagerNumActivity activity;

    AddManagerNumFinishListener(VIPAddManagerNumActivity vipAddManagerNumActivity) {
        this.activity = vipAddManagerNumActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
