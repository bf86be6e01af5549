/*
 * Opens the sub-topic list for a tapped grid item. The clicked position indexes the activity's
 * topics list. The chosen TopicDTO travels under the "topic" extra, the key AskTopicSubActivity
 * reads it back from.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.TopicDTO;

final class AskMainTopicClickListener implements AdapterView.OnItemClickListener {
    final AskMainActivity activity;
    AskMainTopicClickListener(AskMainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l){
        TopicDTO topic = (TopicDTO) activity.topics.get(i);
        Intent intent = new Intent(activity.context, AskTopicSubActivity.class);
        intent.putExtra("topic", topic);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
