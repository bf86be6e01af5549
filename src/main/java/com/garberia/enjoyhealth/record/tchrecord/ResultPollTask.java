/*
 * Posts a what=1 message to the activity's animationHandler on each timer tick, so the pointer
 * layout work runs on the handler's thread.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.os.Message;

import java.util.TimerTask;

final class ResultPollTask
        extends TimerTask {
    final TCHResultActivity activity;

    ResultPollTask(TCHResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.animationHandler.sendMessage(message);
    }
}
