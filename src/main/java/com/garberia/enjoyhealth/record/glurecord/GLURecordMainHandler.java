/*
 * After the base dispatch, every message makes the record main activity build its tabs, on the
 * thread whose looper this handler was created on.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.os.Handler;
import android.os.Message;

final class GLURecordMainHandler extends Handler {
    final GLURecordMainActivity activity;

    GLURecordMainHandler(final GLURecordMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(final Message message) {
        super.dispatchMessage(message);
        this.activity.initTabs();
    }
}
