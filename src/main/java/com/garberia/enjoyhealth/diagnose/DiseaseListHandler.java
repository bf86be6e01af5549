/*
 * Main-thread handler for the disease list screen that turns the server reply from
 * FetchDiseasesRunnable, message 5, into the UI. It dismisses the loading dialog, parses the JSON
 * through the activity, and then shows either the disease list or an error panel. Other message
 * codes go straight to the base Handler.
 */
package com.garberia.enjoyhealth.diagnose;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.dialog.LoadingDialogHelper;

import java.util.List;

final class DiseaseListHandler extends Handler {
    final MXDiseaseListActivity activity;

    DiseaseListHandler(MXDiseaseListActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                LoadingDialogHelper.dismissLoading();
                String jsonResult = (String) msg.obj;
                if (!DataCheckUtil.isEmpty(jsonResult)) {
                    List diseases = activity.parseDiseases(jsonResult);
                    // A null parse result shows the no-record error with a refresh prompt; an
                    // empty list leaves the current view untouched.
                    if (diseases == null) {
                        activity.showError(R.string.diagnose_history_prompt_norecord_tv, R.string.no_data_refresh, R.drawable.loadfailledperson);
                        break;
                    } else if (diseases.size() != 0) {
                        activity.showContent();
                        activity.showDiseases(diseases);
                    }
                    break;
                }
                activity.showError(R.string.diagnose_history_prompt_norecord_tv, R.string.no_data_refresh, R.drawable.loadfailledperson);
                break;
        }
        super.handleMessage(msg);
    }
}
