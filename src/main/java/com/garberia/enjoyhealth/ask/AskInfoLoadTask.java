/*
 * Runnable that stores the activity's question in the local question history. It inserts the
 * question only when a query for activity.questionId finds no rows.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;

import com.garberia.enjoyhealth.ask.dao.QuestionHistoryDao;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;

final class AskInfoLoadTask implements Runnable {

	final AskInfoActivity activity;

	AskInfoLoadTask(AskInfoActivity context) {
		this.activity = context;
	}

	public final void run() {
		QuestionHistoryDao.getInstance(activity.context);
		Cursor cursor = QuestionHistoryDao.queryById(activity.questionId);
		boolean exists = AskDatabaseHelper.hasRows(cursor);
		// The cursor is closed once the row check is done and before any insert. A null cursor is
		// allowed.
		if (cursor != null)
			cursor.close();
		if (!exists)
			QuestionHistoryDao.insert(activity.question);
	}
}
