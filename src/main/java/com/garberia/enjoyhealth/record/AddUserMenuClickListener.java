/*
 * Menu tap handler that always launches the add-user screen from the host activity's context and
 * slides it in from the left. Its body is the same as AddUserClickListener's, and it checks
 * neither login nor family state.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddUserMenuClickListener implements View.OnClickListener {
    private final RecordMainActivity activity;

    AddUserMenuClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.context, AddUserActivity.class));
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
