/*
 * After the base dispatch, every message makes the list activity reread its intent data and then
 * run its post-init step, refreshing the list screen in that order.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.os.Handler;
import android.os.Message;

final class GLUListRefreshHandler extends Handler {
    final GLUListActivity activity;

    GLUListRefreshHandler(final GLUListActivity activity) {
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
