/*
 * Finishes the record main activity when the bound view is clicked, closing that screen.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.view.View;

final class TCHRecordMainCloseListener
        implements View.OnClickListener {
    final TCHRecordMainActivity activity;

    TCHRecordMainCloseListener(TCHRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
