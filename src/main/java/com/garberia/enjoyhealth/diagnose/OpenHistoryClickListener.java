/*
 * Click handler on the body area screen that opens the diagnosis history list,
 * MXHistoryListActivity, with the same zoom-in and zoom-out transition the other screens here use.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class OpenHistoryClickListener implements View.OnClickListener {
    final MXBodyAreaActivity activity;

    OpenHistoryClickListener(MXBodyAreaActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MXHistoryListActivity.class));
        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
