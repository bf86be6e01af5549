/*
 * Fetches one page of questions for a topic through the GetQuestionsByTopicId web service call.
 * The topic id, page and count go in as named parameters. The raw reply is posted to the
 * activity's questionHandler with code 0, the code AskQuestionHandler parses.
 */
package com.garberia.enjoyhealth.ask;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.Map;

final class AskQuestionsFetchRunnable implements Runnable {
	final AskQuestionActivity activity;
	private final int topicId;
	private final int page;
	private final int count;
	AskQuestionsFetchRunnable(AskQuestionActivity activity, int i, int j, int k){
		this.activity = activity;
		this.topicId = i;
		this.page = j;
		this.count = k;
    }

	@Override
	public final void run(){
		Map map = new HashMap();
        map.put("topicId", Integer.valueOf(topicId));
        map.put("page", Integer.valueOf(page));
        map.put("count", Integer.valueOf(count));
		String response = WebServiceCaller.callWebService("GetQuestionsByTopicId", map);
		MessageSender.send(0, activity.questionHandler, response);
	}	
}
