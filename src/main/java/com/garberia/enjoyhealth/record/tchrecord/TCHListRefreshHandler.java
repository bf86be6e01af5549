/*
 * On every dispatched message, reloads the list activity's intent data with initAnimFromIntent and
 * then refreshes its content through onPostInit.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.os.Handler;
import android.os.Message;

final class TCHListRefreshHandler
        extends Handler {
    final TCHListActivity activity;

    TCHListRefreshHandler(TCHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        this.activity.initAnimFromIntent();
        this.activity.onPostInit();
    }
}
