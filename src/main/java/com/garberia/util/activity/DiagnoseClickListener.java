/*
 * Handles a tap on the diagnose entry of the menu popup by logging a PopWindow analytics event
 * named diagnose, dismissing menuPopup, and then opening MXBodyAreaActivity from the held
 * activity.
 */
package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.diagnose.MXBodyAreaActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class DiagnoseClickListener implements View.OnClickListener
{
    final MyActivity activity;
    
    DiagnoseClickListener(MyActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "diagnose");
        MobclickAgent.onEvent(activity.context, "PopWindow",map);
        activity.menuPopup.dismiss();
        activity.startActivity(new Intent(activity.activity,MXBodyAreaActivity.class));
    }
}
