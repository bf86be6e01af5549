/*
 * Dialog button handler that only closes the list activity's current dialog, leaving the records
 * and the store unchanged.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.content.DialogInterface;

final class DismissDialogClickListener
        implements DialogInterface.OnClickListener {
    final TCHListActivity activity;

    DismissDialogClickListener(TCHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.dialog.dismiss();
    }
}
