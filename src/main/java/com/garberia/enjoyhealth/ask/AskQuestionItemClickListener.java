/*
 * Opens AskInfoActivity for a tapped question. The question is passed as "dto", along with the
 * activity's topic and subTopic under "topic" and "topicSub".
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.QuestionDTO;

final class AskQuestionItemClickListener implements AdapterView.OnItemClickListener {
	final AskQuestionActivity activity;
	AskQuestionItemClickListener(AskQuestionActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int position, long l){
		// Positions at or past the end of the questions list, such as a row added after the items,
		// open nothing.
		if(position < activity.questions.size())
		{
			Intent intent = new Intent(activity.context, AskInfoActivity.class);
			intent.putExtra("dto", (QuestionDTO) activity.questions.get(position));
			intent.putExtra("topic", activity.topic);
			intent.putExtra("topicSub", activity.subTopic);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
	}
}
