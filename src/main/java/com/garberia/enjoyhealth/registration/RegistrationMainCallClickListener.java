/*
 * Dialog button handler on the registration main screen. It dismisses the dialog, records an
 * analytics event and starts a phone call to a fixed number.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

final class RegistrationMainCallClickListener implements DialogInterface.OnClickListener {
    final RegistrationMainActivity activity;

    RegistrationMainCallClickListener(RegistrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	MobclickAgent.onEvent(activity.context, "Registration_telephoneAppointment_call");
        // ACTION_CALL places the call directly instead of opening the dialer, so the app needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:12580"));
	activity.startActivity(intent);
    }
}
