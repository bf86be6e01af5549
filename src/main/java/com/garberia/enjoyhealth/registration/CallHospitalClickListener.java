package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Closes the call dialog, then dials the hospital number already cut to its first comma part.
 */
final class CallHospitalClickListener implements DialogInterface.OnClickListener {
    final RegistrationSureOrderActivity activity;

    CallHospitalClickListener(RegistrationSureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.telephone)));
    }
}
