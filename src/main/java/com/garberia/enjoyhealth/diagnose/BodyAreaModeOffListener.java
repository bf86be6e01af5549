package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class BodyAreaModeOffListener implements View.OnClickListener {
    final MXBodyAreaActivity activity;

    BodyAreaModeOffListener(MXBodyAreaActivity activity) {
        this.activity = activity;
    }

    /**
     * Page 0 is the body model; a click while already on page 0 does nothing, so the flip is not
     * rerun.
     */
    public final void onClick(View view) {
        if (activity.currentPage != 0) {
            activity.currentPage = 0;
            activity.startFlipForward();
        }
    }
}
