package com.garberia.enjoyhealth.record.multisclalerecord;

import android.view.View;

/**
 * Back button handler; the activity's finish() also clears its Config refresh handler.
 */
final class MainFinishListener implements View.OnClickListener {
    final MultiScaleRecordMainActivity activity2;

    MainFinishListener(MultiScaleRecordMainActivity mxRecord_MainActivity) {
        activity2 = mxRecord_MainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity2.finish();

    }
}
