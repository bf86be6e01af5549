/*
 * Keeps one store object that, on first use, opens the "MX_Ask.db" database through DbHelper and
 * makes sure the "MX_Ask_Favority" table exists. Column names and SQL types sit in parallel
 * arrays, and update lets callers add columns to the table later.
 */
package com.garberia.enjoyhealth.diagnose.askdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.enjoyhealth.diagnose.db.DbHelper;

public final class AskFavoriteStore {
	private SQLiteDatabase writableDb;
	private DbHelper dbHelper;
	private Context context = null;
	private static AskFavoriteStore instance = null;

	/**
	 * Paired by index with COLUMN_TYPES, eight entries each, so "User_id" at index 5 gets "int".
	 */
	public static final String[] COLUMN_NAMES = { "Title", "Content", "Username", "Updated_date", "Answer", "User_id", "Nickname",
		"Created_date" };
	public static final String[] COLUMN_NAMES_WITH_ID = { "_id", "Title", "Content", "Username", "Updated_date", "Answer", "User_id", "Nickname",
		"Created_date" };

	/**
	 * The base and sync columns come first, giving 13 names: _id, CreatedDate, UpdatedDate,
	 * IsSynchronous, IsDelete, then the eight above.
	 */
	public static final String SYNC_COLUMNS[] = DbColumns
			.withBaseAndSyncColumns(COLUMN_NAMES);

	public static final String[] COLUMN_TYPES = { "NVARCHAR(255)", "NVARCHAR(255)","NVARCHAR(255)","NVARCHAR(255)",
			"NVARCHAR(255)", "int", "NVARCHAR(255)", "NVARCHAR(255)"};

	private AskFavoriteStore(Context context) {
		this.context = context;
		dbHelper = DbHelper.getInstance(context, "MX_Ask.db");
		writableDb = dbHelper.getWritableDatabase();
		DbHelper.createTable(writableDb, "MX_Ask_Favority",
				COLUMN_NAMES, COLUMN_TYPES);
	}

	/**
	 * Only the first caller's context is used; once the instance exists, later contexts are
	 * ignored.
	 */
	public static AskFavoriteStore getInstance(Context context) {
		if (instance == null) {
			instance = new AskFavoriteStore(context);
		}
		return instance;
	}

	public final void update(String[] columnNames, String[] columnTypes) {
		DbHelper.addMissingColumns(writableDb,
				"MX_Ask_Favority", columnNames, columnTypes);
	}
}
