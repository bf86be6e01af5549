/*
 * Timer task, run on the Timer's own thread, that sends a message with what set to 1 to the
 * activity's layoutHandler, so the chart layout work happens on the handler's thread.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.os.Message;

import java.util.TimerTask;

final class ResultTimerTask extends TimerTask {
    final GLUResultActivity activity;

    ResultTimerTask(final GLUResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.layoutHandler.sendMessage(message);
    }
}
