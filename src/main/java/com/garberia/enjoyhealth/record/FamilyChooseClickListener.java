/*
 * Opens the family screen on every tap, whatever the login state, and passes a "chosefamily"
 * extra, then applies the up-push and fade transition.
 */
package com.garberia.enjoyhealth.record;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;

final class FamilyChooseClickListener implements View.OnClickListener {
    private final RecordMainActivity activity;

    FamilyChooseClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent mainIntent = new Intent(this.activity, FamilyMainActivity.class);
        // The extra is the String "1" rather than an int, so the receiver has to read it with
        // getStringExtra.
        mainIntent.putExtra("chosefamily", "1");
        this.activity.startActivity(mainIntent);
        this.activity.activity.overridePendingTransition(R.anim.push_up_in, R.anim.alpha_out);
    }
}
