/*
 * Keeps questions marked as favourites in the MX_Ask_Favority table, with each row tagged by a
 * member id. insert copies a QuestionDTO into a row and returns the last inserted id, and the
 * query and count methods filter by column names paired with values. toQuestion and
 * toQuestionWithMember turn the cursor's current row back into a QuestionDTO using the column
 * arrays of QuestionHistoryDao. Only insert is an instance method, because it reads the login
 * state through the stored Context.
 */
package com.garberia.enjoyhealth.ask.dao;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.ask.QuestionDTO;

public final class QuestionFavorDao {
	private static QuestionFavorDao instance = null;
	public static final String[] writeColumns = new String[] { "Title",
			"Content", "Username", "Updated_date", "Answer", "User_id",
			"Nickname", "Created_date", "Member_id" };

	public static final String[] readColumns = new String[] { "_id", "Title",
			"Content", "Username", "Updated_date", "Answer", "User_id",
			"Nickname", "Created_date", "Member_id" };

	public static final String[] questionIdWriteColumns = new String[] {
			"questionId", "Title", "Content", "Username",
			"Updated_date", "Answer", "User_id", "Nickname", "Created_date",
			"Member_id" };
	/**
	 * insert writes this list, so the DTO id goes into questionId rather than _id, and Member_id
	 * comes last.
	 */
	public static final String[] questionIdColumns = new String[] {
			"questionId", "Title", "Content", "Username",
			"Updated_date", "Answer", "User_id", "Nickname", "Created_date",
			"Member_id" };

	private Context context = null;
	private AskDatabaseHelper database = null;
	/**
	 * Holds the last member id read while logged in; it starts at 0 and is never reset, so an
	 * insert made while logged out writes 0 or the id from an earlier logged-in insert.
	 */
	int memberId = 0;

	private QuestionFavorDao(Context context) {
		this.context = context;
		database = AskDatabaseHelper.getInstance(context, "MX_Ask.db");

	}

	public static QuestionFavorDao getInstance(Context c) {
		if (instance == null)
			instance = new QuestionFavorDao(c);
		return instance;
	}

	public final int insert(QuestionDTO item) {
		// the current member is only known while logged in
		if (AppSettings.isLoggedIn(context))
			memberId = AppSettings.getMemberId(context);
		// Ten values, in the same order as questionIdColumns.
		String[] values = { String.valueOf(item.getId()), item.getTitle(),
				item.getContent(), item.getUsername(), item.getUpdated_date(),
				item.getAnswer(), String.valueOf(item.getUser_id()),
				item.getNickname(), item.getCreated_date(),
				String.valueOf(memberId) };
		AskDatabaseHelper.insertRow("MX_Ask_Favority", questionIdColumns, values);
		return AskDatabaseHelper.selectLastId("MX_Ask_Favority");
	}

	/**
	 * Returns 0 for a null cursor or an empty result, otherwise the count(*) value of the first
	 * row; the cursor is closed in finally.
	 */
	public static int count(String[] where, String[] vals) {
		Cursor c = AskDatabaseHelper.queryFiltered("MX_Ask_Favority", where, vals);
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
	 * memberId is matched as text, so it has to be in the same form insert stored through
	 * String.valueOf.
	 */
	public static Cursor queryByQuestionAndMember(int questionId,
			String memberId) {
		return AskDatabaseHelper.queryWhere("MX_Ask_Favority", new String[] { "questionId",
				"Member_Id" }, new String[] {
				String.valueOf(questionId), memberId });
	}

	/**
	 * Reads the current row by QuestionHistoryDao.readColumns, so the cursor must include _id and
	 * the eight question columns; the member id is not read.
	 */
	public static QuestionDTO toQuestion(Cursor c) {
		QuestionDTO dto = new QuestionDTO();
		final String[] columns = QuestionHistoryDao.readColumns;
		dto.setId(c.getInt(c.getColumnIndexOrThrow(columns[0])));
		dto.setTitle(c.getString(c.getColumnIndexOrThrow(columns[1])));
		dto.setContent(c.getString(c.getColumnIndexOrThrow(columns[2])));
		dto.setUsername(c.getString(c.getColumnIndexOrThrow(columns[3])));
		dto.setUpdated_date(c.getString(c.getColumnIndexOrThrow(columns[4])));
		dto.setAnswer(c.getString(c.getColumnIndexOrThrow(columns[5])));
		dto.setUser_id(c.getInt(c.getColumnIndexOrThrow(columns[6])));
		dto.setNickname(c.getString(c.getColumnIndexOrThrow(columns[7])));
		dto.setCreated_date(c.getString(c.getColumnIndexOrThrow(columns[8])));
		return dto;
	}

	/**
	 * Deletes only after a lookup by _id finds a row, and closes the lookup cursor first.
	 */
	public static void deleteById(int id) {
		Cursor c = AskDatabaseHelper.queryWhere("MX_Ask_Favority", new String[] { "_id" },
				new String[] { String.valueOf(id) });
		boolean hasRows = AskDatabaseHelper.hasRows(c);
		if (c != null)
			c.close();
		if (hasRows)
			AskDatabaseHelper.deleteById("MX_Ask_Favority", id);
	}

	/**
	 * Works like toQuestion but uses QuestionHistoryDao.questionIdColumns, so the id comes from
	 * questionId and the tenth entry of that array fills the member field.
	 */
	public static QuestionDTO toQuestionWithMember(Cursor c) {
		QuestionDTO dto = new QuestionDTO();
		final String[] columns = QuestionHistoryDao.questionIdColumns;
		dto.setId(c.getInt(c.getColumnIndexOrThrow(columns[0])));
		dto.setTitle(c.getString(c.getColumnIndexOrThrow(columns[1])));
		dto.setContent(c.getString(c.getColumnIndexOrThrow(columns[2])));
		dto.setUsername(c.getString(c.getColumnIndexOrThrow(columns[3])));
		dto.setUpdated_date(c.getString(c.getColumnIndexOrThrow(columns[4])));
		dto.setAnswer(c.getString(c.getColumnIndexOrThrow(columns[5])));
		dto.setUser_id(c.getInt(c.getColumnIndexOrThrow(columns[6])));
		dto.setNickname(c.getString(c.getColumnIndexOrThrow(columns[7])));
		dto.setCreated_date(c.getString(c.getColumnIndexOrThrow(columns[8])));
		dto.setMember(c.getInt(c.getColumnIndexOrThrow(columns[9])));
		return dto;
	}

	/**
	 * Passes num, then page, to queryPage; the returned cursor belongs to the caller.
	 */
	public static Cursor query(String[] where, String[] val, int page, int num) {
		return AskDatabaseHelper.queryPage("MX_Ask_Favority", where, val, num, page);
	}

	/**
	 * Writes values into the column DbColumns.SYNC_COLUMNS[1]; which rows change is decided by
	 * questionId together with memberId.
	 */
	public static void update(String[] values, int questionId, String memberId) {
		AskDatabaseHelper.updateByQuestion("MX_Ask_Favority", new String[] {
				DbColumns.SYNC_COLUMNS[1] },
				values, questionId, memberId);
	}
}
