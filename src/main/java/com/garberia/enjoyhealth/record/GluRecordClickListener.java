/*
 * Opens the blood-glucose record screen for a logged-in user with a family, after storing family3
 * in the shared config and sending a MobclickAgent event. Logged-out users are sent to login
 * instead. Login uses the left-push transition and the glucose screen uses the up-push and fade.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.glurecord.GLURecordMainActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.umeng.analytics.MobclickAgent;

final class GluRecordClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    GluRecordClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        if (!this.activity.loggedIn) {
            this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
            // When loggedIn is true but noFamily is also true, neither branch runs and the tap is
            // ignored.
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (!this.activity.noFamily) {
            // config gets family3 before the glucose screen starts.
            this.activity.config.setFamily(this.activity.family3);
            // This event goes straight to MobclickAgent rather than through the activity's
            // eventLogger.
            MobclickAgent.onEvent(this.activity.context, "Record_bloodGlucose");
            Intent intentGlu = new Intent(this.activity.activity, GLURecordMainActivity.class);
            this.activity.startActivity(intentGlu);
            this.activity.activity.overridePendingTransition(R.anim.push_up_in, R.anim.alpha_out);
        }
    }
}
