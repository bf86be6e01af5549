/*
 * Wraps SQLiteOpenHelper with one cached instance at a time and adds static helpers for schema
 * work. getInstance reuses the cached helper while the same database name is asked for; for a
 * different name it closes the old helper and caches a new one. The new helper's version comes
 * from LoginKeyProvider.getDbVersion. createTable builds a table from parallel name and type
 * arrays plus fixed bookkeeping columns. addMissingColumns reads a table's current column names
 * through query and issues an ALTER for each requested column that is absent. onCreate and
 * onUpgrade are empty, so any schema change depends on callers using these helpers.
 */
package com.garberia.enjoyhealth.diagnose.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.util.common.LoginKeyProvider;

/**
 * 提供数据库的创建和更新，以及数据库操作方法
 * 
 */
public final class DbHelper extends SQLiteOpenHelper {
	/**
	 * Name this helper was opened with; getInstance compares it to decide whether the cached
	 * helper can be reused.
	 */
	private String databaseName;

	public static boolean verbose = false;

	private DbHelper(Context ctx, String aName, int version) {
		super(ctx, aName, null, version);
		this.databaseName = aName;
	}

	/**
	 * 查询数据表
	 * 
	 * @param db
	 * @param table
	 * @return
	 */
	private static Cursor query(SQLiteDatabase db, String table) {
		// Returns null, after printing the message, when building or running the select throws, so
		// every caller must check for null.
		Cursor result = null;

		try {

			StringBuffer sqlBuffer = SqlBuilder.selectFrom(table);

			result = db.rawQuery(sqlBuffer.toString(), null);
		} catch (Exception ex) {
			System.out.println("异常信息=" + ex.getMessage());
		}
		return result;
	}

	/**
	 * 单例数据库操作对象
	 */
	private static DbHelper instance = null;

	/**
	 * Example: with a helper cached for "a.db", a call for "b.db" closes that helper, then creates
	 * and caches one for "b.db"; a later call for "b.db" returns the same object. ctx is only used
	 * when a helper is created.
	 */
	public static DbHelper getInstance(Context ctx, String aName) {
		DbHelper result;
		if (instance != null) {
			if (!instance.databaseName.equals(aName)) {
				if (instance != null) {
					instance.close();
				}
				instance = null;
				instance = createInstance(ctx, aName);
			}
			result = instance;
		} else {
			result = createInstance(ctx, aName);
			instance = result;
		}
		return result;
	}

	/**
	 * 创建数据表
	 * 
	 * @param db
	 *            数据库操作对象
	 * @param table
	 *            表名
	 * @param columns
	 *            列名
	 * @param columnTypes
	 *            列类型
	 */
	public static void createTable(SQLiteDatabase db, String table,
			String[] columns, String[] columnTypes) {
		// columnTypes is matched to columns by index and needs at least as many entries. A null
		// columns array gives a table with only _id and the four bookkeeping columns. Example:
		// columns {"Name"} and types {"text"} give " CREATE TABLE if not exists T( _id integer
		// primary key ,Name text,CreatedDate datetime, UpdatedDate datetime,IsSynchronous
		// boolean,IsDelete boolean)".
		StringBuffer buffer = new StringBuffer();
		buffer.append(" CREATE TABLE if not exists ");
		buffer.append(table);
		buffer.append("(");
		buffer.append(" _id integer primary key ");
		if (columns != null) {
			for (int i = 0; i < columns.length; i++) {
				buffer.append(",");
				buffer.append(columns[i]);
				buffer.append(" ");
				buffer.append(columnTypes[i]);
			}
		}
		buffer.append(",CreatedDate datetime");
		buffer.append(", UpdatedDate datetime");
		// 同步为True反之为False
		buffer.append(",IsSynchronous boolean");
		// 删除标记
		buffer.append(",IsDelete boolean");
		buffer.append(")");
		db.execSQL(buffer.toString());
	}

	/**
	 * 读取第一行中的布尔值，无数据时返回true
	 * 
	 * @param cursor
	 * @return
	 */
	public static boolean readFirstBoolean(Cursor cursor) {
		// A null cursor or one with no rows yields true. Otherwise the first row's column named
		// DbColumns.SYNC_COLUMNS[1] is read as text, and Boolean.valueOf is true only for "true"
		// ignoring case, so "1" or a null value read as false.
		if (cursor == null || !cursor.moveToFirst()) {
			return true;
		}
		String str = cursor.getString(cursor
				.getColumnIndexOrThrow(DbColumns.SYNC_COLUMNS[1]));

		return Boolean.valueOf(str).booleanValue();
	}

	@Override
	// 创建数据库时回调
	public final void onCreate(SQLiteDatabase db) {
	}

	// 创建数据库操作对象
	private static DbHelper createInstance(Context aParent, String aName) {
		DbHelper result;
		// The version handed to SQLiteOpenHelper is read from LoginKeyProvider and is not fixed in
		// this class.
		int ver = LoginKeyProvider.getDbVersion(aParent);
		result = new DbHelper(aParent, aName, ver);
		return result;
	}

	/**
	 * 先查询表，再添加表中没有的列
	 * @param db
	 * @param table
	 * @param newColumns
	 * @param newColumnTypes
	 */
	public static void addMissingColumns(SQLiteDatabase db, String table,
			String[] newColumns, String[] newColumnTypes) {
		// Column names come from a select over the whole table. If that query failed, nothing is
		// added.
		Cursor cursor = query(db, table);
		if (cursor == null) {
			return;
		}
		String[] oldColumns = cursor.getColumnNames();
		cursor.close();
		String newColumn = "";
		String newColumnType = "";
		boolean match = false;
		for (int i = 0; i < newColumns.length; i++) {
			newColumn = newColumns[i];
			newColumnType = newColumnTypes[i];
			match = false;
			for (String oldColunm : oldColumns) {
				// Names are compared ignoring case, so "name" counts as present when "Name"
				// exists. Each new column's type is newColumnTypes at the same index.
				match |= newColumn.equalsIgnoreCase(oldColunm);
			}
			if (!match) {
				// 添加列
				StringBuffer buffer = SqlBuilder.alterTableAddColumn(table,
						newColumn, newColumnType);
				db.execSQL(buffer.toString());
			}
		}
	}

	@Override
	// 版本更新
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {

	}
}
