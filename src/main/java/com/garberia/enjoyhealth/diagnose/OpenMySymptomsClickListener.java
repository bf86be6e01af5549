/*
 * Opens the user's chosen-symptom list only when the config's status map holds at least one entry
 * across all its lists. Otherwise it shows a no-symptoms toast.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ui.ToastUtil;

import java.util.Collection;
import java.util.List;

final class OpenMySymptomsClickListener implements View.OnClickListener {
    final MXSymptomListActivity activity;

    OpenMySymptomsClickListener(MXSymptomListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.config.getStatusMap() == null || activity.config.getStatusMap().size() == 0) {
            ToastUtil.show(activity.context, R.string.no_symptoms);
            return;
        }
        // A non-empty map can still hold only empty lists, so the list sizes are summed; e.g. two
        // keys that both map to empty lists give 0 and show the toast.
        int totalCount = 0;
        for (List statuses : (Collection<List>) activity.config.getStatusMap().values()) {
            totalCount += statuses.size();
        }
        if (totalCount != 0) {
            activity.startActivity(new Intent(activity, MXMySymptomListActivity.class));
            activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        } else {
            ToastUtil.show(activity.context, R.string.no_symptoms);
        }
    }
}
