/*
 * Click handler that shows the pop-up menu of the disease list screen, MXDiseaseListActivity, on
 * each click.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class DiseaseListMenuClickListener implements View.OnClickListener {
    final MXDiseaseListActivity activity;

    DiseaseListMenuClickListener(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.showPopMenu();
    }
}
