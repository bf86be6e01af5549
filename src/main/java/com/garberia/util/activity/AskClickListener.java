package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.ask.AskMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Reports "ask", closes the menu and opens the ask screen. No intent flags are set.
 */
final class AskClickListener implements View.OnClickListener
{
    final MyActivity po;
    
    AskClickListener(MyActivity popActivity) {
        po=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "ask");
        MobclickAgent.onEvent(po.context, "PopWindow",map);
        po.menuPopup.dismiss();
        po.startActivity(new Intent(po.activity,AskMainActivity.class));
    }
}
