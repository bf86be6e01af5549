package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.vip.VIPMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Reports "vip", closes the menu and opens the VIP screen. No intent flags are set.
 */
final class VipClickListener implements View.OnClickListener
{
    final MyActivity po;
    
    VipClickListener(MyActivity popActivity) {
        po=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "vip");
        MobclickAgent.onEvent(po.context, "PopWindow",map);
        po.menuPopup.dismiss();
        po.startActivity(new Intent(po.activity,VIPMainActivity.class));
        
    }
}
