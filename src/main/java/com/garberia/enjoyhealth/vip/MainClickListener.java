/*
 * Click handler that asks the VIP main screen to show its pop-up menu. The clicked view is
 * ignored.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class MainClickListener implements View.OnClickListener {
    
    MainClickListener(VIPMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.showPopMenu();
    }

    final VIPMainActivity activity;
}
