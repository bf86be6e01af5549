/*
 * Stores and reads answers in the Medix_Pub_Ask_Answer table of MX_Ask.db by passing table names,
 * column lists and string values to static methods of AskDatabaseHelper. Insert, count and page
 * queries are static, and the singleton's constructor only obtains the shared helper.
 */
package com.garberia.enjoyhealth.ask.dao;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.util.entity.ask.AnswerDTO;

public final class AnswerDao {
	private static AnswerDao instance = null;
	/**
	 * Column order matches the value order built in insert, so the DTO id is written into _id.
	 */
	public static final String[] answerColumns = { "_id", "Content", "User_id",
			"Username", "Nickname", "Is_recommend", "Is_best", "Created_date",
			"Updated_date", "Question_id" };
	private Context context = null;
	private AskDatabaseHelper database = null;

	private AnswerDao(Context context) {
		this.context = context;
		database = AskDatabaseHelper.getInstance(context, "MX_Ask.db");

	}

	public static AnswerDao getInstance(Context c) {
		if (instance == null)
			instance = new AnswerDao(c);
		return instance;
	}

	public static int insert(AnswerDTO answerDTO, int questionId) {
		// Booleans are stored as the text true or false through String.valueOf.
		String[] values = { String.valueOf(answerDTO.getId()),
				answerDTO.getContent(), String.valueOf(answerDTO.getUser_id()),
				answerDTO.getUsername(), answerDTO.getNickname(),
				String.valueOf(answerDTO.isIs_recommend()),
				String.valueOf(answerDTO.isIs_best()),
				answerDTO.getCreated_date(), answerDTO.getUpdated_date(),
				String.valueOf(questionId) };
		AskDatabaseHelper.executeStatement("Medix_Pub_Ask_Answer", answerColumns, values);
		return AskDatabaseHelper.selectLastId("Medix_Pub_Ask_Answer");
	}

	public static Cursor queryById(int answerId) {
		return AskDatabaseHelper.queryWhere("Medix_Pub_Ask_Answer",
				new String[] { "_id" }, new String[] { String.valueOf(answerId) });
	}

	/**
	 * Returns the count(*) value of the first row, or 0 for a null cursor or an empty result; a
	 * non-null cursor is closed in finally.
	 */
	public static int count(String[] where, String[] vals) {
		Cursor c = AskDatabaseHelper.queryFiltered("Medix_Pub_Ask_Answer", where, vals);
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
	 * Passes num before page to queryPage, the reverse of this method's parameters; the caller
	 * closes the returned cursor.
	 */
	public static Cursor query(String[] where, String[] val, int page, int num) {
		return AskDatabaseHelper.queryPage("Medix_Pub_Ask_Answer", where, val, num, page);
	}
}
