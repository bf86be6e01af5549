/*
 * On click, opens AddActivity from the record main screen and overrides the transition so the new
 * screen slides in from the right while the current one does not move.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.add.AddActivity;

final class GLURecordAddClickListener implements View.OnClickListener {
    final GLURecordMainActivity activity;

    GLURecordAddClickListener(final GLURecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, AddActivity.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_none);
    }
}
