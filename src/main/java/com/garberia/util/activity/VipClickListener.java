/*
 * Handles a tap on the vip entry of the menu popup by logging a PopWindow analytics event named
 * vip, closing menuPopup, and then opening VIPMainActivity from the held activity.
 */
package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.vip.VIPMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class VipClickListener implements View.OnClickListener
{
    final MyActivity activity;
    
    VipClickListener(MyActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "vip");
        MobclickAgent.onEvent(activity.context, "PopWindow",map);
        activity.menuPopup.dismiss();
        activity.startActivity(new Intent(activity.activity,VIPMainActivity.class));
        
    }
}
