/*
 * Back button handler for the service detail screen. It finishes the activity and then sets the
 * exit animation, which must follow finish to take effect.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class ServiceDetailBackListener implements View.OnClickListener {
    
    ServiceDetailBackListener(VipServicesDetailActivity activity){
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_alpha_reset, R.anim.in_from_top);
    }
    final VipServicesDetailActivity activity;

}
