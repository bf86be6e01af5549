/*
 * Forwards a click on its view to the agreement screen's acceptAgreement; nothing else is done
 * here.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class AgreeClickListener implements View.OnClickListener {
    final UserRegServiceAgreementActivity activity;

    AgreeClickListener(UserRegServiceAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.acceptAgreement();
    }
}
