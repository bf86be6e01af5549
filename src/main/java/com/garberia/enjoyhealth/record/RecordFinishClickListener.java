/*
 * Closes the record main screen on every tap by calling finish on the host activity, with no
 * custom transition.
 */
package com.garberia.enjoyhealth.record;

import android.view.View;

final class RecordFinishClickListener implements View.OnClickListener {
    private final RecordMainActivity activity;

    RecordFinishClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
