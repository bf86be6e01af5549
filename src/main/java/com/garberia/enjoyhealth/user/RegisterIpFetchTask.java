package com.garberia.enjoyhealth.user;

import com.garberia.util.net.ImageUtil;

final class RegisterIpFetchTask implements Runnable {
    final UserRegisterActivity activity;

    RegisterIpFetchTask(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Stores the local IP in ip, which RegisterNextClickListener later passes on
            // as the ip. A failure leaves the field as it was.
            activity.ip = ImageUtil
                    .getLocalIpAddress(activity.config);
            System.out.println("getIp currentIP=" + activity.ip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
