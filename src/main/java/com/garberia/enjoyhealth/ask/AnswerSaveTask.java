/*
 * Writes each answer in the given list to the local answers table under the activity's question
 * id, unless a row with that answer id already exists. AnswerDao.getInstance is called with the
 * activity context before the static queries and inserts.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;

import com.garberia.enjoyhealth.ask.dao.AnswerDao;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.util.entity.ask.AnswerDTO;

import java.util.Iterator;
import java.util.List;

final class AnswerSaveTask implements Runnable {
	final AskInfoActivity activity;
	private final List answers;

	AnswerSaveTask(AskInfoActivity activity, List answers) {
		this.activity = activity;
		this.answers = answers;
	}

	@Override
	public final void run() {
		// 缓存中尚未保存的回答写入数据库
		AnswerDao.getInstance(activity.context);
		for (Iterator iterator = answers.iterator(); iterator.hasNext();) {
			AnswerDTO answer = (AnswerDTO) iterator.next();
			Cursor result = AnswerDao.queryById(answer.getId());
			try {
				// Only ids with no row yet are inserted, so running the task twice with the same
				// list adds no duplicates.
				if (!AskDatabaseHelper
						.hasRows(result)) {
					AnswerDao.insert(answer, activity.questionId);
				}
			} finally {
				// Each cursor is closed before the next answer, even when the insert throws.
				if (result != null) {
					result.close();
				}
			}
		}
	}
}
