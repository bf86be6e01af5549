/*
 * Opens the add-user screen on every tap, with no login or family check, and slides it in from the
 * left. It holds only the host RecordMainActivity, whose context builds the intent.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddUserClickListener implements View.OnClickListener {
    private final RecordMainActivity activity;

    AddUserClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.context, AddUserActivity.class));
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
