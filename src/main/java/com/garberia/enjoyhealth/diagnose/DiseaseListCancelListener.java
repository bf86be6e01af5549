/*
 * Dialog button listener for the disease list screen whose only action is cancelling the dialog
 * that received the click.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

final class DiseaseListCancelListener implements DialogInterface.OnClickListener {
    final MXDiseaseListActivity activity;

    DiseaseListCancelListener(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
