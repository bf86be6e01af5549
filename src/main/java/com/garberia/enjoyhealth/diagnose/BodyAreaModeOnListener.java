package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class BodyAreaModeOnListener implements View.OnClickListener {
    final MXBodyAreaActivity activity;

    BodyAreaModeOnListener(MXBodyAreaActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches to page 1, the body-area list, once; the list is filled as it flips in, and repeat
     * clicks on page 1 are ignored.
     */
    public final void onClick(View view) {
        if (activity.currentPage != 1) {
            activity.currentPage = 1;
            activity.startFlipBackward();
            activity.loadBodyAreas();
        }
    }
}
