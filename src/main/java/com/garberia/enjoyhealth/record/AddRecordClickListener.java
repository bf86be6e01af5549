/*
 * Picks the next screen from the host activity's loggedIn and noFamily flags, read at the moment
 * of the tap, and opens it with the same left-push transition in all three cases. The listener
 * keeps no state of its own and relies on the context, flags and event logger held by
 * RecordMainActivity.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.add.ChooseAddActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Add button: logged-out users go to login; logged-in users go to add-user when noFamily is true,
 * otherwise to the record-type chooser.
 */
final class AddRecordClickListener implements View.OnClickListener {
    /**
     * Host activity supplying the flags, context and event logger read on each tap.
     */
    private final RecordMainActivity activity;

    AddRecordClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.loggedIn) {
            Intent intent;
            if (this.activity.noFamily) {
                // The add-user branch logs through the activity's eventLogger, while the chooser
                // branch below reports straight to MobclickAgent under its own event id.
                this.activity.eventLogger.logEvent("Add", "add");
                intent = new Intent(this.activity.context, AddUserActivity.class);
                this.activity.startActivity(intent);
                // overridePendingTransition is called right after startActivity so the push-left
                // animation applies to this launch.
                this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                MobclickAgent.onEvent(this.activity.context, "Record_addRecord");
                intent = new Intent(this.activity.context, ChooseAddActivity.class);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            return;
        }
        // Reached only when loggedIn is false; noFamily is not consulted on this path.
        this.activity.eventLogger.logEvent("Add", "login");
        Intent urlintent = new Intent(this.activity.context, UserLoginActivity.class);
        this.activity.startActivity(urlintent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
