/*
 * Renders the outcome of MainServicesTask on VIPMainActivity. It is built with Handler's
 * no-argument constructor, so it handles messages on the thread that created it. Only what 0
 * updates the status text, the type labels and the icon. Every message, whatever its code, hides
 * the progress bar afterwards.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.AppSettings;

final class MainStatusHandler extends Handler {

    MainStatusHandler(VIPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:

                // isVipNotExpired is given the date stored in userPhone by MainServicesTask. Only
                // type 1 or type 2 changes the texts and the icon.
                if (activity.isVipNotExpired(activity.userPhone)) {

                    if (activity.vipType == 1) {
                        activity.statusText4.setText(activity.getString(R.string.vip_valid));
                        activity.firstTypeText.setText(activity.getString(R.string.vip_expiration) + activity.userPhone);
                        activity.secondTypeText.setText("");
                        activity.vipIcon.setBackgroundResource(R.drawable.vip_avatar);
                    } else if (activity.vipType == 2) {
                        activity.statusText4.setText(activity.getString(R.string.vip2_valid));

                        activity.firstTypeText.setText("");
                        activity.secondTypeText.setText(activity.getString(R.string.vip_expiration) + activity.userPhone);
                        activity.vipIcon.setBackgroundResource(R.drawable.vip_two_avatar);
                    }
                    // These settings are saved for any unexpired type. A type other than 1 or 2 is
                    // stored even though the views keep their earlier content.
                    AppSettings.setVipType(activity.context, activity.vipType);
                    AppSettings.setVipExpireDate(activity.context, activity.userPhone);

                } else {
                    activity.statusText4.setText(activity.getString(R.string.vip_not_open));
                    activity.firstTypeText.setText("");
                    activity.secondTypeText.setText("");
                    activity.vipIcon.setBackgroundResource(R.drawable.non_vip_avatar);
                }
                break;
        }

        // This sits outside the switch, so codes other than 0, such as the 1 posted for a failed
        // request, still clear the spinner.
        activity.progressBar.setVisibility(View.GONE);
    }

    final VIPMainActivity activity;

}
