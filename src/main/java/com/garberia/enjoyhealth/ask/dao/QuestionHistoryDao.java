/*
 * Records viewed questions in the MX_Ask_History_Question table. Static methods insert a
 * QuestionDTO, count all rows, look up or delete a row by _id, and read a page of rows.
 */
package com.garberia.enjoyhealth.ask.dao;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.util.entity.ask.QuestionDTO;

public final class QuestionHistoryDao {
	private static QuestionHistoryDao instance = null;
	public static final String[] writeColumns = new String[] { "Title",
			"Content", "Username", "Updated_date", "Answer", "User_id",
			"Nickname", "Created_date" };
	public static final String[] readColumns = new String[] { "_id", "Title",
			"Content", "Username", "Updated_date", "Answer", "User_id",
			"Nickname", "Created_date" };
	/**
	 * Puts questionId first and _id last; QuestionFavorDao.toQuestionWithMember reads rows by
	 * these positions.
	 */
	public static final String[] questionIdColumns = new String[] {
			"questionId", "Title", "Content", "Username", "Updated_date",
			"Answer", "User_id", "Nickname", "Created_date", "_id" };

	private Context context = null;
	private AskDatabaseHelper database = null;

	private QuestionHistoryDao(Context context) {
		this.context = context;
		database = AskDatabaseHelper.getInstance(context, "MX_Ask.db");
	}

	public static QuestionHistoryDao getInstance(Context c) {
		if (instance == null)
			instance = new QuestionHistoryDao(c);
		return instance;
	}

	public static int insert(QuestionDTO item) {
		// Nine values matched to readColumns, so the DTO id becomes the row's _id.
		String[] values = { String.valueOf(item.getId()), item.getTitle(),
				item.getContent(), item.getUsername(), item.getUpdated_date(),
				item.getAnswer(), String.valueOf(item.getUser_id()),
				item.getNickname(), item.getCreated_date() };
		AskDatabaseHelper.executeStatement("MX_Ask_History_Question", readColumns, values);
		return AskDatabaseHelper.selectLastId("MX_Ask_History_Question");
	}

	/**
	 * Null filters count every row; a null cursor or an empty result gives 0, and the cursor is
	 * closed in finally.
	 */
	public static int count() {
		Cursor c = AskDatabaseHelper.queryFiltered("MX_Ask_History_Question", null, null);
		if (c == null)
			return 0;
		try {
			if (c.moveToFirst()) {
				return c.getInt(c.getColumnIndexOrThrow("count(*)"));
			}
			return 0;
		} finally {
			c.close();
		}
	}

	/**
	 * Deletes only when queryById finds a row, so an unknown id does nothing.
	 */
	public static void deleteById(int id) {
		Cursor c = queryById(id);
		boolean hasRows = AskDatabaseHelper.hasRows(c);
		if (c != null)
			c.close();
		if (hasRows)
			AskDatabaseHelper.deleteById("MX_Ask_History_Question", id);
	}

	public static Cursor queryById(int id) {
		return AskDatabaseHelper.queryWhere("MX_Ask_History_Question", new String[] { "_id" },
				new String[] { String.valueOf(id) });
	}

	

	/**
	 * Takes page before num but hands them to the helper as num, then page; the caller closes the
	 * cursor.
	 */
	public static Cursor queryPage(int page, int num) {
		return AskDatabaseHelper.queryPage("MX_Ask_History_Question", null, null, num, page);
	}

	

	

}
