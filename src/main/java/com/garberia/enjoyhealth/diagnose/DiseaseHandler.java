/*
 * Main-thread handler for the disease detail screen. Worker tasks post numbered messages here, and
 * each code is routed to an MXDiseaseActivity method. The loading dialog is dismissed first for
 * every message, whatever its code.
 */
package com.garberia.enjoyhealth.diagnose;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.dialog.LoadingDialogHelper;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.ui.ToastUtil;

final class DiseaseHandler extends Handler {
    final MXDiseaseActivity activity;

    DiseaseHandler(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        LoadingDialogHelper.dismissLoading();
        switch (msg.what) {
            // Message 2 starts the background disease load again.
            case 2:
                activity.loadDiseaseInBackground();
                break;
            // Message 3 carries the favorite cursor that RefreshHistoryRunnable sends.
            case 3:
                activity.handleFavoriteResult(msg);
                break;
            // Message 5 carries the server reply string; an empty reply shows a data-failed toast
            // instead of loading the disease.
            case 5:
                String result = (String) msg.obj;
                if (!DataCheckUtil.isEmpty(result)) {
                    activity.loadDisease(result);
                    break;
                }
                ToastUtil.show(activity.context, R.string.data_get_failed);
                break;
            case 6:
                // Message 6 shows the disease setDisease read from history (its row is already
                // refreshed), then sends message 2, which reruns loadDiseaseInBackground.
                activity.showDisease(activity.disease);
                MessageSender.sendMessage(2, activity.handler, null);
                break;
        }
        super.handleMessage(msg);
    }
}
