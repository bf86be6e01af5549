/*
 * Runnable that calls the GetDiseasesByName web service with a keyword, page size and page number,
 * then posts the JSON reply to searchHandler as message 5.
 */
package com.garberia.enjoyhealth.diagnose;

import java.util.HashMap;
import java.util.Map;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.net.WebServiceCaller;

final class FetchDiseasesByNameTask implements Runnable {
	
	final MXSearchActivity activity;
	private final String keyword;
	private final int count;
	private final int page;
	
	FetchDiseasesByNameTask(MXSearchActivity activity, String keyword, int count, int page) {
		this.activity = activity;
		this.keyword = keyword;
		this.count = count;
		this.page = page;
	}
	
	@Override
	public final void run() {
		// 根据名称获取疾病列表
		Map<String, Object> fDataMap = new HashMap<String, Object>();
		fDataMap.put("name", keyword);
		fDataMap.put("count", count);
		fDataMap.put("page", page);
		String json = WebServiceCaller.call("GetDiseasesByName", fDataMap);
		// 发消息
		activity.pendingKeyword = keyword;
		// pendingKeyword is set just before the post, so SearchUpdateRunnable can tell a next page
		// of the same keyword from a new search.
		MessageSender.post(5, activity.searchHandler, json);
	}
}
