/*
 * Rebuilds the main activity's tabs through initTabs each time any message is dispatched to this
 * handler, whatever the message holds.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.os.Handler;
import android.os.Message;

final class TCHRecordMainRefreshHandler
        extends Handler {
    final TCHRecordMainActivity activity;

    TCHRecordMainRefreshHandler(TCHRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        this.activity.initTabs();
    }
}
