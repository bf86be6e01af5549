package com.garberia.enjoyhealth.diagnose;

import android.os.Handler;
import android.os.Message;

final class HistoryListHandler extends Handler {
    final MXHistoryListActivity activity;

    HistoryListHandler(MXHistoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Message 3 splits loadedDiseases into the two tabs, then refreshes the list; both adultState
     * branches call refreshList.
     */
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.splitByType(activity.loadedDiseases);
                if (activity.adultState) {
                    activity.refreshList();
                    break;
                }
                activity.refreshList();
                break;
        }
        super.handleMessage(msg);
    }
}
