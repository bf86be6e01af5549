/*
 * Click handler that opens the services page's pop-up menu through showPopMenu, whatever view was
 * clicked.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class ServicePageClickListener implements View.OnClickListener {
    
    ServicePageClickListener(VipServicesPageActivity activity){
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.showPopMenu();
    }

    final VipServicesPageActivity activity;
}
