/*
 * Handler that, on any dispatched message, reloads the chart screen's records with
 * initAnimFromIntent and then redraws everything with onPostInit.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.os.Handler;
import android.os.Message;

final class ChatPieRefreshHandler extends Handler {

    ChatPieRefreshHandler(ChatPieActivity a) {
        owner = a;
    }

    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        owner.initAnimFromIntent();
        owner.onPostInit();
    }

    final ChatPieActivity owner;
}
