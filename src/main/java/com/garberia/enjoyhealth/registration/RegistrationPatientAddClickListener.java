/*
 * Opens RegistrationPatientInfoActivity when the add control on the patient list is tapped, and
 * records an analytics event first.
 */
package com.garberia.enjoyhealth.registration;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.umeng.analytics.MobclickAgent;

final class RegistrationPatientAddClickListener implements View.OnClickListener {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientAddClickListener(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.context, "Registration_patient_add");
        // The target class and the list's selectMode are written to the shared config before the
        // screen starts, because the intent itself carries no extras.
        activity.config.setTargetClass(RegistrationPatientInfoActivity.class);
        activity.config.setSelectMode(activity.selectMode);
        Intent intent = new Intent(activity.context, RegistrationPatientInfoActivity.class);
        activity.startActivity(intent);
        // The transition override follows startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_none);
    }
}
