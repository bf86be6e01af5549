package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

final class OpenSymptomListClickListener implements View.OnClickListener {
    final MXSymptomPresentActivity activity;

    OpenSymptomListClickListener(MXSymptomPresentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns to the symptom list and finishes this screen so it is not left underneath.
     */
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MXSymptomListActivity.class));
        activity.finish();
    }
}
