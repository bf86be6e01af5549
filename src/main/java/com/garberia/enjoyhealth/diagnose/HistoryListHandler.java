package com.garberia.enjoyhealth.diagnose;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class HistoryListHandler extends Handler {
    final MXHistoryListActivity activity;

    HistoryListHandler(MXHistoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Message 3 shows currentDiseases, then refreshes the list; both adultMode branches call
     * refreshList with only the activity.
     */
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.showCurrentDiseases(activity.currentDiseases);
                if (activity.adultMode) {
                    List list = activity.adultDiseases;
                    MXHistoryListActivity.refreshList(activity);
                    break;
                }
                List list2 = activity.pediatricDiseases;
                MXHistoryListActivity.refreshList(activity);
                break;
        }
        super.handleMessage(msg);
    }
}
