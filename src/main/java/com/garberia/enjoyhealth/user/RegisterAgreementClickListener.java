/*
 * Click handler on the register screen that opens UserRegServiceAgreementActivity with a title, a
 * relative path to the agreement page and an anim value of 1, then applies a fade-in transition.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class RegisterAgreementClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    RegisterAgreementClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // activity.context is the intent's source context, so it must already be set when the
        // click arrives.
        Intent intent = new Intent(activity.context, UserRegServiceAgreementActivity.class);
        intent.putExtra("title", "服务协议");
        intent.putExtra("path", "web_agreement/SmartSlimAgreement.htm");
        intent.putExtra("anim", 1);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.myalphainit,
                R.anim.myalphainit2);
    }


}
