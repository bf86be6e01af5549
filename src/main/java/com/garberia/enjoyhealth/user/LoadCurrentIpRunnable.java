package com.garberia.enjoyhealth.user;

import com.garberia.util.net.ImageUtil;

/**
 * Stores the local IP address in ip. On any exception, ip keeps its previous
 * value.
 */
final class LoadCurrentIpRunnable implements Runnable {
    final UserSetPWDActivity activity;

    LoadCurrentIpRunnable(UserSetPWDActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            this.activity.ip = ImageUtil.getLocalIpAddress(this.activity.config);
            System.out.println("currentIP:" + this.activity.ip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
