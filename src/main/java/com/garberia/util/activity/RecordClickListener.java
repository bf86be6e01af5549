/*
 * Handles a tap on the record entry of the menu popup by logging a PopWindow analytics event named
 * record, closing menuPopup, and then opening RecordMainActivity.
 */
package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class RecordClickListener implements View.OnClickListener
{
    final MyActivity activity;
    
    RecordClickListener(MyActivity popActivity){
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "record");
        MobclickAgent.onEvent(activity.context, "PopWindow",map);
        activity.menuPopup.dismiss();
        Intent intent = new Intent(activity.activity, RecordMainActivity.class);
        // CLEAR_TOP returns to an existing RecordMainActivity in the task, closing the screens
        // above it, rather than stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
