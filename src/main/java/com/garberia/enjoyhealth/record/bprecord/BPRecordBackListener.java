/*
 * Click listener that closes its owning blood-pressure record screen by calling finish when the
 * view is tapped.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.view.View;

final class BPRecordBackListener implements View.OnClickListener {

    BPRecordBackListener(BPRecordMainActivity a) {
        owner = a;
    }

    public final void onClick(View v) {
        owner.finish();
    }

    final BPRecordMainActivity owner;
}
