/*
 * Closes the gift detail activity and plays the left-in and right-in animations for its exit.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class SelectGiftDetailCloseListener implements View.OnClickListener {
    final VIPSelectGiftDetailActivity activity;

    SelectGiftDetailCloseListener(VIPSelectGiftDetailActivity vipSelectGiftDetailActivity) {
        this.activity = vipSelectGiftDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        // Called right after finish so the animation applies to this closing transition.
        activity.overridePendingTransition(R.anim.activity_animation_leftin, R.anim.activity_animation_rightin);
    }
}
