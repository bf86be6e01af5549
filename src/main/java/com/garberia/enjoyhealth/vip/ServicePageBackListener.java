/*
 * Back button handler for the services page. It finishes the activity and then sets the closing
 * animation, which takes effect only right after finish.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class ServicePageBackListener implements View.OnClickListener {
    ServicePageBackListener(VipServicesPageActivity activity){
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_slide_none, R.anim.out_with_right);
    }

    final VipServicesPageActivity activity;
}
