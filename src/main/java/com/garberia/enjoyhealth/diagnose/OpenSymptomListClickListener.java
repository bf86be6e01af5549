package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

final class OpenSymptomListClickListener implements View.OnClickListener {
    final MXSymptomPresentActivity activity;

    OpenSymptomListClickListener(MXSymptomPresentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns to the symptom list this screen was opened from by finishing it.
     */
    public final void onClick(View view) {
        activity.finish();
    }
}
