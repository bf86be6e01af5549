/*
 * Handles a tap on the ask entry of the menu popup by logging a PopWindow analytics event named
 * ask, closing menuPopup, and then opening AskMainActivity from the held activity.
 */
package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.ask.AskMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class AskClickListener implements View.OnClickListener
{
    final MyActivity activity;
    
    AskClickListener(MyActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "ask");
        MobclickAgent.onEvent(activity.context, "PopWindow",map);
        activity.menuPopup.dismiss();
        activity.startActivity(new Intent(activity.activity,AskMainActivity.class));
    }
}
