/*
 * Click listener that closes UserVerifyActivity by calling finish. The clicked view is ignored.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class FinishVerifyClickListener implements View.OnClickListener {
    final UserVerifyActivity activity;

    FinishVerifyClickListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
