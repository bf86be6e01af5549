/*
 * List item handler for the services screen. Any tap opens the VIP pop-up, no matter which
 * position or id was tapped.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;
import android.widget.AdapterView;

final class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    
    ServiceItemClickListener(VipServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showVipPopup();
    }

    final VipServicesActivity activity;
}
