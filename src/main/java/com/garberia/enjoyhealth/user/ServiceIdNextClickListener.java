package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.analytics.PageTracker;
import com.garberia.util.ui.ToastUtil;

final class ServiceIdNextClickListener implements View.OnClickListener {
    final UserRegisterForServiceIDActivity activity;

    ServiceIdNextClickListener(UserRegisterForServiceIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PageTracker.trackEvent(activity.context, "More_enterServiceID");
        // Proceeds only when isDigits accepts the text. Flag, Phone and VerifyCode are
        // passed through unchanged to the set-password screen.
        if (UserRegisterForServiceIDActivity.isDigits(activity.serviceIdEdit.getText().toString())) {
            Intent intent = new Intent(activity.context, UserSetPWDActivity.class);
            intent.putExtra("Flag", activity.flag);
            intent.putExtra("Phone", activity.phone);
            intent.putExtra("VerifyCode", activity.verifyCode);
            // Empty input sends no ServiceID, so the next screen reads 0. Integer.valueOf throws
            // on non-numeric text, so isDigits must reject such input.
            if (!activity.serviceIdEdit.getText().toString()
                    .equals("")) {// 如果不为空，传递ServiceID
                intent.putExtra("ServiceID", Integer.valueOf(activity.serviceIdEdit
                        .getText().toString()));
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.myalpha,
                    R.anim.myalpha2);
            return;
        }
        ToastUtil.show(activity.context, activity.getResources().getString(R.string.error_service_id));
    }
}
