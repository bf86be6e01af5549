package com.garberia.enjoyhealth.ask;

final class PageAdvanceTask implements Runnable {
	final AskInfoActivity activity;

	PageAdvanceTask(AskInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 加载下一页
		activity.currentPage = activity.currentPage + 1;
		AskInfoActivity.access$1400(activity, activity.questionId, activity.currentPage,
				AskInfoActivity.pageSize);
	}
}
