/*
 * Each message dispatched here reloads the activity's intent data with initAnimFromIntent and then
 * refills its views with onPostInit, in that order.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.os.Handler;
import android.os.Message;

final class ChatPieRefreshHandler
        extends Handler {
    final ChatPieActivity activity;

    ChatPieRefreshHandler(ChatPieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        this.activity.initAnimFromIntent();
        this.activity.onPostInit();
    }
}
