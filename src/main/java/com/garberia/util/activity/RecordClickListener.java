package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Reports "record" under the PopWindow event, closes the menu and opens the record screen.
 */
final class RecordClickListener implements View.OnClickListener
{
    final MyActivity po;
    
    RecordClickListener(MyActivity popActivity){
        po=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        HashMap map=new HashMap();
        map.put("name", "record");
        MobclickAgent.onEvent(po.context, "PopWindow",map);
        po.menuPopup.dismiss();
        Intent intent = new Intent(po.activity, RecordMainActivity.class);
        // CLEAR_TOP finishes activities above an existing record screen instead of stacking
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        po.startActivity(intent);
    }
}
