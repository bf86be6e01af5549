/*
 * Confirm handler for the manager-number screen. It attaches numberText to the launching intent as
 * manager_num and returns it with result code 4 when it passes the mobile-number check. Otherwise
 * it shows a toast and the screen stays open.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;

final class ManagerNumConfirmListener implements View.OnClickListener {

    ManagerNumConfirmListener(VIPAddManagerNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = activity.getIntent();
        intent.putExtra("manager_num", activity.numberText);
        // The number is logged under tag test before validation, so invalid input is logged too.
        Log.d("test", "managerNumStr" + activity.numberText);
        if (
                VIPAddManagerNumActivity.isMobileNumber(activity.numberText)
                ) {
            activity.setResult(4, intent);
            activity.finish();
        } else {
            Toast.makeText(activity.context, R.string.toast_number_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    final VIPAddManagerNumActivity activity;
}
