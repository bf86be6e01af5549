/*
 * Runnable that requests one page of answers for a question from the GetAnswersByQuestionId web
 * service. It then posts the raw response string to the info activity's infoHandler as message 0.
 */
package com.garberia.enjoyhealth.ask;

import java.util.HashMap;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.net.WebServiceCaller;

final class AskInfoAnswersFetchTask implements Runnable {
	
	final AskInfoActivity activity;
	private final int page;
	private final int count;
	private final int questionId;

	AskInfoAnswersFetchTask(AskInfoActivity context, int id, int pageIndex, int answersPerPage) {
		this.activity = context;
		this.questionId = id;
		this.page = pageIndex;
		this.count = answersPerPage;
	}

	public final void run() {
		HashMap requestMap = new HashMap();
		requestMap.put("questionId", questionId);
		requestMap.put("page", page);
		requestMap.put("count", count);
		String getData = WebServiceCaller.callWebService("GetAnswersByQuestionId", requestMap);
		// The message is sent even when the call returns null, so the handler must cope with a
		// null payload.
		MessageSender.send(0, activity.infoHandler, getData);
	}
}
