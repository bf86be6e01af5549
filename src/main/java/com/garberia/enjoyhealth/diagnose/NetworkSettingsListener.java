/*
 * Dialog button listener for the disease list screen that opens the device network settings
 * through NetworkUtil and then cancels the dialog.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

import com.garberia.util.net.NetworkUtil;

final class NetworkSettingsListener implements DialogInterface.OnClickListener {
    final MXDiseaseListActivity activity;

    NetworkSettingsListener(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        NetworkUtil.openNetworkSettings(activity.activity);
        dialog.cancel();
    }
}
