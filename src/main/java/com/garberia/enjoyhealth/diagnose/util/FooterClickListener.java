package com.garberia.enjoyhealth.diagnose.util;

import android.os.Handler;
import android.view.View;

/**
 * the listener on the footer of list view
 */
final class FooterClickListener implements View.OnClickListener {
	// the handler
    private final Handler handler;
    // the runnable
    private final Runnable runnable;

    FooterClickListener(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        // Shares the static throttle in ViewUtils, so a fast click on any footer drops this one.
        if (ViewUtils.isFastClick()) {
			// pre-condition
			return;
		}
        // Posting defers the runnable to the handler's thread until after onClick returns.
        handler.post(runnable);
    }
}
