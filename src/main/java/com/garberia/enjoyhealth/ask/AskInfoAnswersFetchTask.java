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

	/**
	 * The raw reply, even null, is sent as what = 0, so the handler must cope with a missing
	 * response. page and count pass through unchanged.
	 */
	public final void run() {
		int questionId_ = this.questionId;
		int page_ = this.page;
		int count_ = this.count;
		HashMap requestMap = new HashMap();
		requestMap.put("questionId", questionId_);
		requestMap.put("page", page_);
		requestMap.put("count", count_);
		String getData = WebServiceCaller.callWebService("GetAnswersByQuestionId", requestMap);
		MessageSender.send(0, activity.infoHandler, getData);
	}
}
