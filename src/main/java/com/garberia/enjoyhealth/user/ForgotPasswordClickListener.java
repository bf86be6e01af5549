/*
 * Logs the More_forgetPassword analytics event on every click, then opens the find-password screen
 * with a slide-in-from-right transition.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.umeng.analytics.MobclickAgent;

final class ForgotPasswordClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    ForgotPasswordClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(this.activity.context, "More_forgetPassword");
        Intent intent = new Intent(this.activity.context, UserFindPWDActivity.class);
        this.activity.startActivity(intent);
        // The transition call follows startActivity so that it applies to this screen change.
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
