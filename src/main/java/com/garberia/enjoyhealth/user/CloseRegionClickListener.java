/*
 * Closes the region picker screen when its view is clicked; no result is set here.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class CloseRegionClickListener implements View.OnClickListener {
    final UserRegionActivity activity;

    CloseRegionClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
