/*
 * Click listener that closes its owning result screen by calling finish when the back view is
 * tapped.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.view.View;

final class BPResultBackListener implements View.OnClickListener {

    BPResultBackListener(BPResultActivity a) {
        owner = a;
    }

    public final void onClick(View v) {
        owner.finish();
    }

    final BPResultActivity owner;
}
