/*
 * Dialog button handler for the pay-check screen. Any button, whatever which holds, just dismisses
 * the dialog.
 */
package com.garberia.enjoyhealth.vip;

import android.content.DialogInterface;

final class DismissDialogListener implements
        DialogInterface.OnClickListener {
    
    DismissDialogListener(VipPayCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final VipPayCheckActivity activity;
}
