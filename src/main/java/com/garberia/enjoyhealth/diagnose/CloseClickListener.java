/*
 * Click handler that closes the disease detail screen by finishing the MXDiseaseActivity passed to
 * its constructor.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final MXDiseaseActivity activity;

    CloseClickListener(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
