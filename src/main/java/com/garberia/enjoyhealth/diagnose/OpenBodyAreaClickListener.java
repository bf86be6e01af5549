/*
 * Click handler on the symptom list that opens MXBodyAreaActivity and finishes the symptom list,
 * so the list is not left beneath the new screen.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

final class OpenBodyAreaClickListener implements View.OnClickListener {
    final MXSymptomListActivity activity;

    OpenBodyAreaClickListener(MXSymptomListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MXBodyAreaActivity.class));
        activity.finish();
    }
}
