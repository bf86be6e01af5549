/*
 * Click handler that closes the disease list screen by finishing the MXDiseaseListActivity it was
 * built with.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final MXDiseaseListActivity activity;

    BackClickListener(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
