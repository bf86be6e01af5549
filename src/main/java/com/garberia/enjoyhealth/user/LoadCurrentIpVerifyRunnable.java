package com.garberia.enjoyhealth.user;

import com.garberia.util.net.ImageUtil;

/**
 * Stores the local IP address in pendingText for later code requests. On failure, pendingText
 * keeps its previous value.
 */
final class LoadCurrentIpVerifyRunnable implements Runnable {
    final UserVerifyActivity activity;

    LoadCurrentIpVerifyRunnable(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            this.activity.pendingText = ImageUtil.getLocalIpAddress(this.activity.config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
