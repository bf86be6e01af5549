/*
 * Reacts through the TapListener callback rather than a View click. On the open path the family is
 * handed over twice: family3 goes into the shared config, and its id also travels as the
 * "familyId" intent extra.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.TapListener;
import com.garberia.enjoyhealth.user.UserLoginActivity;

/**
 * Tap on the multi-scale entry: logged-out users go to login; logged-in users open multi-scale
 * records only when noFamily is false.
 */
final class MultiScaleEntryListener implements TapListener {
    final RecordMainActivity activity;

    MultiScaleEntryListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onTap() {
        if (!this.activity.loggedIn) {
            this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (!this.activity.noFamily) {
            this.activity.config.setFamily(this.activity.family3);
            // Logged through the activity's eventLogger under the Function category, like the
            // uric-acid listener.
            this.activity.eventLogger.logEvent("Function", "MultiScale");
            Intent intentMultiScale = new Intent(this.activity.activity, MultiScaleRecordMainActivity.class);
            // family3 must be non-null whenever noFamily is false, because getFamilyId is called
            // on it here.
            intentMultiScale.putExtra("familyId", this.activity.family3.getFamilyId());
            this.activity.startActivity(intentMultiScale);
            this.activity.activity.overridePendingTransition(R.anim.push_up_in, R.anim.alpha_out);
        }
    }
}
