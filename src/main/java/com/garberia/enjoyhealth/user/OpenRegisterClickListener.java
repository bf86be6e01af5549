/*
 * Opens the registration screen from the login screen with a slide-in-from-right transition, using
 * the activity itself as the intent's context.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class OpenRegisterClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    OpenRegisterClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, UserRegisterActivity.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
