/*
 * Click handler that asks the service detail screen to show its pop-up menu. The clicked view is
 * not used.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class ServiceDetailClickListener implements View.OnClickListener {
    
    ServiceDetailClickListener(VipServicesDetailActivity activity){
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.showPopMenu();
    }
    final VipServicesDetailActivity activity;
}
