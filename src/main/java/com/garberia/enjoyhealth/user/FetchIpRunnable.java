package com.garberia.enjoyhealth.user;

import com.garberia.util.net.ImageUtil;

/**
 * Stores the local IP in ip. On failure the exception is only logged and ip keeps
 * its previous value.
 */
final class FetchIpRunnable implements Runnable {
    final UserFindPWDActivity activity;

    FetchIpRunnable(UserFindPWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.ip = ImageUtil.getLocalIpAddress(this.activity.context);
            System.out.println("currentIP:" + this.activity.ip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
