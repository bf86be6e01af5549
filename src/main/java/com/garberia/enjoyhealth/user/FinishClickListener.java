/*
 * Click listener that closes UserSetPWDActivity by calling finish. The clicked view is not used.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final UserSetPWDActivity activity;

    FinishClickListener(UserSetPWDActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
