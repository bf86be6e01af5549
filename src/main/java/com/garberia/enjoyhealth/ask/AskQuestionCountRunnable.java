/*
 * Loads the next page of questions for the screen's current topic and resets the load-more footer
 * label.
 */
package com.garberia.enjoyhealth.ask;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

final class AskQuestionCountRunnable implements Runnable {
	final AskQuestionActivity activity;
	AskQuestionCountRunnable(AskQuestionActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run(){
		// The page index is advanced before loading, so a screen showing page 1 requests page 2
		// with the class-wide listPageSize.
		activity.listPageIndex = 1 + activity.listPageIndex;
		activity.loadQuestions(activity.screenTopicId, activity.listPageIndex, AskQuestionActivity.listPageSize);
		TextView textView = (TextView)activity.footerView.findViewById(R.id.loadMoreButton);
		textView.setText(R.string.button_msg_more);
	}
}
