/*
 * Handler tied to the record screen that rebuilds its tabs through setupTabs after every
 * dispatched message, once normal dispatch has run.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.os.Handler;
import android.os.Message;

final class BPRecordMainHandler extends Handler {

    BPRecordMainHandler(BPRecordMainActivity a) {
        owner = a;
    }

    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        owner.setupTabs();
    }
    final BPRecordMainActivity owner;
}
