/*
 * Sends the user to the login screen on every tap, whatever the current login or family state, and
 * slides it in from the left. It keeps only the host RecordMainActivity, which serves as both the
 * intent context and the launcher.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.UserLoginActivity;

final class UserLoginClickListener implements View.OnClickListener {
    private final RecordMainActivity activity;

    UserLoginClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
