/*
 * Opens the record-adding screen when the bound view is clicked, starting AddActivity from the
 * stored main activity with a fade-in and fade-out transition.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.add.AddActivity;

final class AddRecordClickListener
        implements View.OnClickListener {
    final TCHRecordMainActivity activity;

    AddRecordClickListener(TCHRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, AddActivity.class);
        this.activity.startActivity(intent);
        // The transition override has to follow startActivity so that it applies to this launch.
        this.activity.overridePendingTransition(R.anim.animator_alpha_in, R.anim.animator_alpha_out);
    }
}
