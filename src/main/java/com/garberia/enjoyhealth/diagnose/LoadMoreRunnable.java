package com.garberia.enjoyhealth.diagnose;

import android.widget.TextView;

final class LoadMoreRunnable implements Runnable {
    final MXDiseaseListActivity activity;

    LoadMoreRunnable(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // startIndex advances by one per load while pageSize is passed separately, e.g. 1 becomes
        // 2.
        activity.startIndex = activity.startIndex + 1;
        MXDiseaseListActivity.requestDiseases(activity, activity.pageSize, activity.startIndex);
        ((TextView) MXDiseaseListActivity.loadingView.findViewById(R.id.titleText)).setText(R.string.loadmore);
    }
}
