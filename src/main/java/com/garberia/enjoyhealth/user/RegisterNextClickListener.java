/*
 * Click handler for the register screen's next button. It trims the phone field into
 * activity.phone, runs the network and input checks, and matches country code plus number against
 * the activity's phone pattern. On a match it shows the phone-confirm dialog; otherwise it shows a
 * toast.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

final class RegisterNextClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    RegisterNextClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.context, "More_enterPhoneNumberRG");
        // The trimmed number is kept in phone; RegisterToVerifyRunnable later hands it to
        // the verify screen.
        activity.phone = activity.phoneEdit.getText().toString().trim();
        // full is the country code followed directly by the number, with no separator; for
        // example, 44 and 7000 give 447000. Only this joined form is tested against the pattern.
        String full = new StringBuilder(String.valueOf(activity.countryCode))
                .append(activity.phone).toString();
        if (NetworkUtil.isNetworkAvailableWithDialog(activity.activity)
                && activity.checkPhoneInput(activity.phoneEdit)) {
            // Both checks above must pass first; then a missing connection shows the no-network
            // toast and stops before the pattern test.
            if (!NetworkUtil.isNetworkConnected(activity.context)) {
                activity.showToast(
                        R.string.toast_networknonetwork);
                return;
            }
            if (UserRegisterActivity.matches(full, activity.phonePattern)) {
                // The confirm dialog receives the number without the country code, together with
                // whatever ip the fetch task has stored so far.
                activity.showPhoneConfirm(activity.context, activity.countryCode, activity.phone, activity.ip);
            } else {
                activity.showToast(
                        R.string.phone_input_error);
            }
        }
    }

}
