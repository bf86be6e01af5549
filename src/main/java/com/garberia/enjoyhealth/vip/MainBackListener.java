/*
 * Back button handler for the VIP main screen. A click finishes the activity and does nothing
 * else.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class MainBackListener implements View.OnClickListener {
    
    MainBackListener(VIPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    final VIPMainActivity activity;

}
