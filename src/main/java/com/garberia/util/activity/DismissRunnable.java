/*
 * Runnable posted by ResultHandler; when run it closes the activity's measure popup, checking null
 * and isShowing first because the popup may already be gone.
 */
package com.garberia.util.activity;

final class DismissRunnable implements Runnable {
    final ResultHandler handler;

    DismissRunnable(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (handler.activity.measurePopup != null && handler.activity.measurePopup.isShowing()) {
            handler.activity.measurePopup.dismiss();
        }
    }
}
