/*
 * Opens the detail screen for a tapped disease row. The static isAdultMode flag decides whether
 * the position indexes the static adultDiseases list or pedsDiseases. The chosen disease's
 * isAdult, isPeds and _id are copied into the Intent for MXDiseaseActivity.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.diagnose.Disease;
import com.garberia.util.net.NetworkUtil;

final class DiseaseListItemClickListener implements AdapterView.OnItemClickListener {
    final MXDiseaseListActivity activity;

    DiseaseListItemClickListener(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of the active list are ignored; e.g. with 20 adult diseases,
        // position 20 returns without opening anything.
        if ((MXDiseaseListActivity.isAdultMode && position >= MXDiseaseListActivity.adultDiseases.size()) || (!MXDiseaseListActivity.isAdultMode && position >= MXDiseaseListActivity.pedsDiseases.size())) {
            return;
        }
        Intent intent = new Intent(activity.activity, MXDiseaseActivity.class);
        if (MXDiseaseListActivity.isAdultMode) {
            intent.putExtra("isAdult", ((Disease) MXDiseaseListActivity.adultDiseases.get(position)).getIsAdult());
            intent.putExtra("isPeds", ((Disease) MXDiseaseListActivity.adultDiseases.get(position)).getIsPeds());
            intent.putExtra("_id", ((Disease) MXDiseaseListActivity.adultDiseases.get(position)).get_id());
        } else {
            intent.putExtra("isAdult", ((Disease) MXDiseaseListActivity.pedsDiseases.get(position)).getIsAdult());
            intent.putExtra("isPeds", ((Disease) MXDiseaseListActivity.pedsDiseases.get(position)).getIsPeds());
            intent.putExtra("_id", ((Disease) MXDiseaseListActivity.pedsDiseases.get(position)).get_id());
        }
        // Without a network connection the click does nothing, because the detail screen opens
        // with its zoom transition only when a network is available.
        if (NetworkUtil.isNetworkAvailable(activity.activity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }
}
