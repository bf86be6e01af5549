/*
 * On any message, after the base dispatch, rereads the activity's intent data and then reruns its
 * post-init step, in that order, so the refreshed screen uses the fresh values.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.os.Handler;
import android.os.Message;

final class ChatPieRefreshHandler extends Handler {
    final ChatPieActivity activity;

    ChatPieRefreshHandler(final ChatPieActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(final Message message) {
        super.dispatchMessage(message);
        this.activity.initAnimFromIntent();
        this.activity.onPostInit();
    }
}
