/*
 * Click listener that finishes the record main activity, returning to the screen beneath it.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.view.View;

final class GLURecordMainCloseListener implements View.OnClickListener {
    final GLURecordMainActivity activity;

    GLURecordMainCloseListener(final GLURecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
