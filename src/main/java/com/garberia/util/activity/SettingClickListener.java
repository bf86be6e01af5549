/*
 * Handles a tap on the menu popup entry whose analytics event is named more: it logs a PopWindow
 * event, closes menuPopup, and then opens SettingMainActivity from the held activity.
 */
package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class SettingClickListener implements View.OnClickListener
{
    final MyActivity activity;
    
    SettingClickListener(MyActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "more");
        MobclickAgent.onEvent(activity.context, "PopWindow",map);
        activity.menuPopup.dismiss();
        activity.startActivity(new Intent(activity.activity,SettingMainActivity.class));
    }
}
