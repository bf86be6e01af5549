package com.garberia.enjoyhealth.diagnose;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

final class LoadMoreRunnable implements Runnable {
    final MXDiseaseListActivity activity;

    LoadMoreRunnable(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // pageIndex advances by one per load while pageSize is passed separately, e.g. 1 becomes
        // 2.
        activity.pageIndex += 1;
        activity.requestDiseases(activity.pageSize, activity.pageIndex);
        ((TextView) activity.loadingView.findViewById(R.id.loadMoreButton)).setText(R.string.loadmore);
    }
}
