/*
 * Lists the sub-topics of one topic. onCreate lays out the screen, then initAnimFromIntent reads
 * the TopicDTO from the "topic" extra and loads its sub-topics from TopicSubDao. When none are
 * stored, it falls back to resource arrays, then binds the list through onPostInit. After that, a
 * setup thread starts and the title and header buttons are set.
 */
package com.garberia.enjoyhealth.ask;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.TopicSubListAdapter;
import com.garberia.enjoyhealth.ask.dao.TopicSubDao;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.ask.TopicDTO;
import com.garberia.util.entity.ask.TopicSubDTO;

import java.util.ArrayList;
import java.util.List;

public class AskTopicSubActivity extends MyActivity implements View.OnClickListener {
    /**
     * Public and static, so it holds the name of the topic last opened on this screen, shared
     * across instances.
     */
    public static String topicName;
    List subTopics;
    TopicDTO topic;
    ListView listView;
    Handler uiHandler = new Handler(); 
       
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
    
    @Override
    protected final void initAnimFromIntent() {
        // Requires a "topic" extra holding a TopicDTO. The topic id, as a string, is the query
        // argument for the column writeColumns[1].
        Bundle bundle = getIntent().getExtras();
        topic = (TopicDTO)bundle.getSerializable("topic");
        TopicSubDao.getInstance(this);
        String columns[] = {TopicSubDao.writeColumns[1]};
        String topicId[] = { new StringBuilder(String.valueOf(topic.getId())).toString() };
        Cursor items = TopicSubDao.query(columns, topicId);
        List subTopics = new ArrayList();
        TopicSubDTO subTopic = new TopicSubDTO();
        // Each row becomes a TopicSubDTO built from the id, name and parent id columns, in
        // readColumns order.
        while (items.moveToNext()) {
            String readColumns[] = TopicSubDao.readColumns;
            subTopic = new TopicSubDTO();
            subTopic.setId(items.getInt(items.getColumnIndexOrThrow(readColumns[0])));
            subTopic.setName(items.getString(items.getColumnIndexOrThrow(readColumns[1])));
            subTopic.setParentId(items.getInt(items.getColumnIndexOrThrow(readColumns[2])));
            subTopics.add(subTopic);
        }
        if (items != null) {
            items.close();
        }
        this.subTopics = subTopics;
        // The three resource arrays are read in parallel by index. When sub_topic_ids_grouped[i]
        // equals the topic id, subIds[i] and subNames[i] form a sub-topic. For example, topic id 4
        // matching at i = 2 adds subIds[2] with subNames[2] and parent 4. Each id entry must parse
        // as an integer.
        if (this.subTopics != null && this.subTopics.size() == 0)
        {
            Resources resources = context.getResources();
            String subIds[] = resources.getStringArray(R.array.sub_topic_ids);
            String subNames[] = resources.getStringArray(R.array.sub_topic_names);
            String subTopicIds[] = resources.getStringArray(R.array.sub_topic_ids_grouped);
            for (int i = 0; i < subTopicIds.length; i++) {
                if(Integer.valueOf(subTopicIds[i]).intValue() == topic.getId()){
                    subTopic = new TopicSubDTO();
                    subTopic.setId(Integer.valueOf(subIds[i]).intValue());
                    subTopic.setName(subNames[i]);
                    subTopic.setParentId(Integer.valueOf(subTopicIds[i]).intValue());
                    this.subTopics.add(subTopic);
                }
            }
        }
        // Called here so the list is bound only after subTopics is filled.
        onPostInit();
    }

    @Override
    protected final void onPostInit() {
        listView = (ListView)findViewById(R.id.ls_sub_list);
        listView.setAdapter(new TopicSubListAdapter(this, subTopics));
    }
    
    @Override
    public void finish() {
        super.finish();
        // The push-down animation is set after super.finish so that it applies to this screen
        // closing.
        overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_sub);
        // Must run before topic.getName, because it is what sets topic from the intent. It also
        // binds the list, which needs the layout set just above.
        initAnimFromIntent();
        new Thread(new AskTopicSubSetupRunnable(this)).start();
        topicName = topic.getName();
        ViewHelper.setTitleText(this, topicName);
        View backButton = ViewHelper.showBackButton(this);
        backButton.setOnClickListener(new AskTopicSubBackListener(this));
        View refreshButton = ViewHelper.showFirstImageButton(this, R.drawable.ask_scan_btn);
        refreshButton.setOnClickListener(new AskTopicSubRefreshListener(this));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);        
    }    
}
