/*
 * Back-button listener that calls the activity's finish(), which unregisters its refresh handler
 * and plays the slide-out transition.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.view.View;

final class MainFinishListener implements View.OnClickListener {
    final MultiScaleRecordMainActivity activity;

    MainFinishListener(MultiScaleRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();

    }
}
