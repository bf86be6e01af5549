/*
 * Opens the uric-acid record screen for a logged-in user with a family, after storing family3 in
 * config and logging a Function/UA event through the activity's eventLogger. Logged-out users go
 * to the login screen instead, with the left-push transition.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.uarecord.UARecordMainActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;

final class UaRecordClickListener implements View.OnClickListener {
    private final RecordMainActivity activity;

    UaRecordClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        if (!this.activity.loggedIn) {
            this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
            // When loggedIn is true and noFamily is also true, the else-if fails and the tap does
            // nothing.
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (!this.activity.noFamily) {
            // config gets family3 before the uric-acid screen starts.
            this.activity.config.setFamily(this.activity.family3);
            this.activity.eventLogger.logEvent("Function", "UA");
            this.activity.startActivity(new Intent(this.activity.activity, UARecordMainActivity.class));
            this.activity.activity.overridePendingTransition(R.anim.push_up_in, R.anim.alpha_out);
        }
    }
}
