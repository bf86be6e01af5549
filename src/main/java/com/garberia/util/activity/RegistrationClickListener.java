/*
 * Handles a tap on the registration entry of the menu popup by logging a PopWindow analytics event
 * named registration, closing menuPopup, and then opening RegistrationMainActivity.
 */
package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.registration.RegistrationMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class RegistrationClickListener implements View.OnClickListener
{
    final MyActivity activity;
    
    RegistrationClickListener(MyActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "registration");
        MobclickAgent.onEvent(activity.context, "PopWindow",map);
        activity.menuPopup.dismiss();
        Intent intent = new Intent(activity.activity, RegistrationMainActivity.class);
        // CLEAR_TOP returns to an existing RegistrationMainActivity in the task and closes the
        // screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
