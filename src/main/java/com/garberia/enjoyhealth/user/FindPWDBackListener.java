/*
 * Click handler that finishes the UserFindPWDActivity it was built with, which closes that screen
 * when the attached view is tapped.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

final class FindPWDBackListener implements View.OnClickListener {

    final UserFindPWDActivity activity;

    FindPWDBackListener(UserFindPWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
