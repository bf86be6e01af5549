/*
 * Timer task that, on each run, hands message 1 to the result screen's marker handler. The timer
 * thread does no view work itself.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.os.Message;

import java.util.TimerTask;

final class BPResultRefreshTimerTask extends TimerTask {

    BPResultRefreshTimerTask(BPResultActivity a) {
        owner = a;
    }

    public final void run() {
        Message message = new Message();
        message.what = 1;
        owner.markerHandler.sendMessage(message);
    }

    final BPResultActivity owner;
}
