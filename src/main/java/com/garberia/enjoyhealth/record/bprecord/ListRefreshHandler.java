/*
 * Handler that, on any dispatched message, rebuilds the list screen's records and adapter with
 * initAnimFromIntent and rebinds them with onPostInit.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.os.Handler;
import android.os.Message;

final class ListRefreshHandler extends Handler {

    ListRefreshHandler(ListActivity l) {
        owner = l;
    }

    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        owner.initAnimFromIntent();
        owner.onPostInit();
    }

    final ListActivity owner;
}
