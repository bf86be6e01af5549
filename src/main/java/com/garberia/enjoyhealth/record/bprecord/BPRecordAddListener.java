/*
 * Click listener for the blood-pressure record screen that opens AddActivity. The new screen
 * slides in with push_in while the current one fades out.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.add.AddActivity;

final class BPRecordAddListener implements View.OnClickListener {

    BPRecordAddListener(BPRecordMainActivity a) {
        owner = a;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(owner, AddActivity.class);
        owner.startActivity(intent);
        // Runs right after startActivity so these animations apply to this launch.
        owner.overridePendingTransition(R.anim.push_in, R.anim.out_fade);
    }

    final BPRecordMainActivity owner;
}
