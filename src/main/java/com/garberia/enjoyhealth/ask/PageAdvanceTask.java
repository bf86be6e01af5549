/*
 * Runnable that moves the activity to the next answer page and requests it. The index is
 * incremented in place, so each run fetches one page further than the last.
 */
package com.garberia.enjoyhealth.ask;

final class PageAdvanceTask implements Runnable {
	final AskInfoActivity activity;

	PageAdvanceTask(AskInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 加载下一页
		activity.listPageIndex = activity.listPageIndex + 1;
		AskInfoActivity.requestData(activity, activity.questionId, activity.listPageIndex,
				AskInfoActivity.listPageSize);
	}
}
