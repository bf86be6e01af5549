package com.garberia.enjoyhealth.user;

import com.garberia.util.net.ImageUtil;

/**
 * Stores the local IP in regionName. On failure the exception is only logged and regionName keeps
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
            this.activity.regionName = ImageUtil.getLocalIpAddress(this.activity.ipContext);
            System.out.println("currentIP:" + this.activity.regionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
