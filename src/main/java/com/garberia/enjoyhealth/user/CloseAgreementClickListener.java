/*
 * Closes the agreement screen with a slide-out-to-the-right animation; the transition call must
 * follow finish() to apply to this exit.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class CloseAgreementClickListener implements View.OnClickListener {
    final UserRegServiceAgreementActivity activity;

    CloseAgreementClickListener(UserRegServiceAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.no_slide, R.anim.slide_out_right);
    }
}
