/*
 * Item click handler for the sub-topic list. It reaches the activity through the runnable's setup
 * reference and looks up the tapped entry in subTopics. It then opens the question screen with
 * that sub-topic and the parent topic as extras, using the slide-left transition.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.TopicSubDTO;

final class AskTopicSubItemClickListener implements AdapterView.OnItemClickListener {

	final AskTopicSubListenerRunnable listenerRunnable;

	AskTopicSubItemClickListener(AskTopicSubListenerRunnable listenerRunnable) {
		this.listenerRunnable = listenerRunnable;
	}

	/**
	 * i indexes subTopics directly, so the list view must show that list in the same order.
	 */
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		TopicSubDTO subTopic = new TopicSubDTO();
		subTopic = (TopicSubDTO) listenerRunnable.setup.activity.subTopics.get(i);

		Intent intent = new Intent(listenerRunnable.setup.activity, AskQuestionActivity.class);
		// putExtra stores both values as objects, so TopicSubDTO and the topic type must be
		// Serializable or Parcelable.
		intent.putExtra("topicSub", subTopic);
		intent.putExtra("topic", listenerRunnable.setup.activity.topic);
		listenerRunnable.setup.activity.startActivity(intent);
		listenerRunnable.setup.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
