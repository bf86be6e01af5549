/*
 * Click handler that opens UserRegionActivity for a result with request code 100, using a fade
 * transition. RegionItemClickListener replies with result code 20 and the region name inside a Key
 * bundle.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class RegisterRegionClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterRegionClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, UserRegionActivity.class);
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.myalpha, R.anim.myalpha2);
    }

}
