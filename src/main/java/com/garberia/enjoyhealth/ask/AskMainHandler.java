/*
 * Handles replies posted back to AskMainActivity. Every message first dismisses the loading
 * dialog. Code 5 carries the topic list, which is stored on the activity and shown through
 * initTopicGrid. Code 5004 decides between opening FamilyMainActivity and showing the confirm
 * dialog. Any other code only dismisses the dialog.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.LoadingDialogHelper;

import java.util.List;

final class AskMainHandler extends Handler {
    final AskMainActivity activity;
    AskMainHandler(AskMainActivity activity){
        this.activity = activity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void handleMessage(Message message){
        // Dismissed before the switch so that the dialog closes whatever the code, including codes
        // the switch does not handle.
        LoadingDialogHelper.dismissLoading();
        switch (message.what) {
            case 5:
                // The stored list is the one AskMainTopicClickListener indexes by grid position,
                // and it is set before initTopicGrid is called.
                activity.topics = (List) message.obj;
                AskMainActivity.initTopicGrid(activity);
                break;
            case 5004:
                // Only user types 1 and 2 with an unexpired date go on to FamilyMainActivity, with
                // AskDoctorActivity recorded as the target. Everyone else gets the
                // createConfirmDialog dialog. AskMainAskDoctorListener applies the same rule.
                if (AppSettings.getUserType(activity.context) != 1 && AppSettings.getUserType(activity.context) != 2) {
                    AskMainActivity.createConfirmDialog(activity).show();
                } else {
                    if (activity.isWithinValidPeriod(AppSettings.getExpireDate(activity.context))) {
                        activity.config.setTargetActivity(AskDoctorActivity.class);
                        Intent intent = new Intent(activity.context, FamilyMainActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.toss_in, R.anim.toss_out);
                    } else {
                        AskMainActivity.createConfirmDialog(activity).show();
                    }
                }
                break;
        }
        super.handleMessage(message);
    }
}
