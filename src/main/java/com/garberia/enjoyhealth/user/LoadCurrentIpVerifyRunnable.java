package com.garberia.enjoyhealth.user;

import com.garberia.util.net.ImageUtil;

/**
 * Stores the local IP address in ip for later code requests. On failure, ip
 * keeps its previous value.
 */
final class LoadCurrentIpVerifyRunnable implements Runnable {
    final UserVerifyActivity activity;

    LoadCurrentIpVerifyRunnable(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            this.activity.ip = ImageUtil.getLocalIpAddress(this.activity.config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
