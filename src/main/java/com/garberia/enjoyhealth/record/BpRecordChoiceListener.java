/*
 * Handles a value picked in the blood-pressure selection view. Logged-out users are sent to login,
 * and a logged-in user who has a family gets the blood-pressure record screen. On that path the
 * picked index and family3 are stored in the shared config, and the static
 * RecordMainActivity.entryPage is set. When loggedIn and noFamily are both true, the pick does
 * nothing.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.bprecord.BPRecordMainActivity;
import com.garberia.enjoyhealth.record.myview.SelectionCallback;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;
import com.garberia.enjoyhealth.user.UserLoginActivity;

final class BpRecordChoiceListener implements SelectionCallback {
    final RecordMainActivity activity;

    BpRecordChoiceListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onValueSelected(int selectedValue) {
        if (!this.activity.loggedIn) {
            this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (!this.activity.noFamily) {
            Intent intentBP = new Intent(this.activity.activity, BPRecordMainActivity.class);
            this.activity.startActivity(intentBP);
            // These config writes come after startActivity, the reverse of the glucose and
            // uric-acid listeners, and selectedValue is stored only on this path.
            this.activity.config.setSelectedIndex(selectedValue);
            this.activity.config.setFamily(this.activity.family3);
            RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
            this.activity.overridePendingTransition(R.anim.push_up_in, R.anim.alpha_out);
        }
    }
}
