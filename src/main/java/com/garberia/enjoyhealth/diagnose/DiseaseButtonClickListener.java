/*
 * Click handler that asks the disease detail screen, MXDiseaseActivity, to show its pop-up menu on
 * each click.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class DiseaseButtonClickListener implements View.OnClickListener {
    final MXDiseaseActivity activity;

    DiseaseButtonClickListener(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.showPopMenu();
    }
}
