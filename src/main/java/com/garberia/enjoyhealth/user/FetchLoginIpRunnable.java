package com.garberia.enjoyhealth.user;

import com.garberia.util.net.ImageUtil;

/**
 * Stores the local IP in ip for the login request. Failures are only logged.
 */
final class FetchLoginIpRunnable implements Runnable {
    final UserLoginActivity activity;

    FetchLoginIpRunnable(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.ip = ImageUtil.getLocalIpAddress(this.activity.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
