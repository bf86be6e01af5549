/*
 * Queries one page of cached answers for questionId, counts every cached answer with the same
 * filter to set the activity's shared totalCount and pageCount, then hands the query cursor to
 * infoHandler. AnswerDao.getInstance is called with the activity's context before the static query
 * and count, and its result is not kept.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;

import com.garberia.enjoyhealth.ask.dao.AnswerDao;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.dialog.MessageSender;

/**
 * 从缓存库分页读取回答，并计算总页数。
 */
final class AskInfoCachedAnswersTask implements Runnable {
	final AskInfoActivity activity;
	private final int questionId;
	private final int pageIndex;
	private final int pageSize;

	AskInfoCachedAnswersTask(AskInfoActivity activity, int questionId, int pageIndex, int pageSize) {
		this.activity = activity;
		this.questionId = questionId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public final void run() {
		// 分页查询cache.
		AnswerDao.getInstance(activity.context);
		String[] questionIdColumns = { "Question_id" };
		String[] values = { String.valueOf(questionId) };
		Cursor cache = AnswerDao.query(questionIdColumns, values, pageIndex, pageSize);
		// 计算页数
		AskInfoActivity.totalCount = AnswerDao.count(questionIdColumns, values);
		AskInfoActivity.pageCount = ViewUtils.pageCount(AskInfoActivity.totalCount,
				pageSize);
		// Message what 3 carries the open cursor itself to the handler.
		MessageSender.send(3, activity.infoHandler,
				cache);
	}
}
