/*
 * Singleton around one SQLite database file for the ask feature. The first getInstance call builds
 * the helper. The helper opens the file from the app's databases folder, or, when that fails,
 * copies a class-loader resource of the same name there and opens the copy. The handle lives in a
 * static field that all the static query, insert, update and delete methods use, so getInstance
 * must run before any of them. Table names are joined into the SQL text. Query methods return a
 * Cursor that the caller closes.
 */
package com.garberia.enjoyhealth.ask.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.enjoyhealth.diagnose.db.SqlBuilder;
import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.util.common.DateUtil;
import com.garberia.util.common.LoginKeyProvider;
import com.garberia.util.net.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AskDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Directory path ending in a slash and joined directly with the file name. It starts as
	 * DatabaseConstants.databaseDir, and the constructor replaces it before any copy or open uses
	 * it.
	 */
	private static String databasePath = DatabaseConstants.databaseDir;
	private static AskDatabaseHelper instance = null;
	/**
	 * The single open handle shared by every static method. It stays null until openCopiedDatabase
	 * succeeds.
	 */
	private static SQLiteDatabase database;
	public static boolean isChanged = false;

	private AskDatabaseHelper(Context context, String database_name, int version)
	    {
	        super(context, database_name, null, version);
		// The app's own databases folder (the same as DatabaseConstants.databaseDir on a device).
		databasePath = context.getDatabasePath(database_name).getParent() + "/";

		// A file already in databasePath is opened read-write and used as is. Otherwise the bundled
		// file is copied to databasePath first and then opened there.
		boolean opened = openCopiedDatabase(database_name);
        if(opened)
            return;
		// If the directory was missing, the first open only created it, so this path copies the
		// file and then opens it.
		copyDatabase(context, database_name);
		openCopiedDatabase(database_name);
	}

	/**
	 * The SQL comes from SqlBuilder.selectPage with null and true passed through. Any exception,
	 * including one from a null handle, returns null instead of a cursor.
	 */
	public static Cursor queryPage(
			String tableName,
			String[] columns,
			String[] whereValues,
			int pageSize,
			int pageIndex) {
		Cursor cursor = null;
		try {
			StringBuffer buffer = SqlBuilder.selectPage(
					tableName, columns, whereValues, null, true, pageSize, pageIndex
			);
			String sql = buffer.toString();
			cursor = database.rawQuery(sql, null);
		}
		catch (Exception e) {
		}
		return cursor;
	}

    public static AskDatabaseHelper getInstance(Context context, String database_name)
    {
        // Later calls return the first instance, whatever database_name they pass.
        if(instance != null)
            return instance;
        // The version only reaches SQLiteOpenHelper. The static handle is opened directly with
        // SQLiteDatabase.openDatabase, so onCreate and onUpgrade do not run for it.
        int database_version = LoginKeyProvider.getVersion(context);
        instance = new AskDatabaseHelper(context, database_name, database_version);
        return instance;
    }

    /**
     * The condition where 1=1 matches every row, so the table is emptied.
     */
    public static void deleteAll(String tableName)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("delete from ");
        buffer.append(tableName);
        buffer.append(" where 1=1 ");
        String sql = buffer.toString();
        database.execSQL(sql, new String[0]);
    }

    /**
     * The id is bound as ?1. For example, id 7 deletes the row whose _id is 7.
     */
    public static void deleteById(String tableName, int id)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("delete from ");
        buffer.append(tableName);
        buffer.append(" where 1=1 ");
        buffer.append(" and _id=?1");
        String sql = buffer.toString();
        Object args[] = {
            Integer.valueOf(id)
        };
        database.execSQL(sql, args);
    }

	/**
	 * The bound arguments are the current local date twice, followed by values in order; for
	 * example, values {a, b} gives {date, date, a, b}. The SQL comes from SqlBuilder.insertInto,
	 * so where those arguments land depends on its placeholder layout.
	 */
	public static void executeStatement(
			String tableName,
			String[] columns,
			String[] values) {
		String localDate = DateUtil.localDateStr(null);
		List<String> valueArray = new ArrayList();
		valueArray.add(localDate);
		valueArray.add(localDate);
		for (String value : values) {
			valueArray.add(value);
		}
		String[] valuesWithDate = new String[valueArray.size()];
		String[] args = (String[]) valueArray.toArray(valuesWithDate);
		StringBuffer buffer = SqlBuilder.insertInto(tableName,
				columns, values
		);
		String sql = buffer.toString();
		database.execSQL(sql, args);
	}

	/**
	 * For columns {Title, Content}, values {x, y}, question 12, the SQL is "update T set
	 * Title=?1,Content=?2 where questionId=12 and Member_id=?3" with args {x, y, memberId}.
	 * Arrays.copyOf pads values shorter than columns with nulls and drops any extra values. The
	 * last slot then receives memberId.
	 */
	public static void updateByQuestion(
			String tableName, String[] columns,
			String[] values, int questionId, String memberId
	) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("update ");
		buffer.append(tableName);
		buffer.append(" set ");
		for (int i = 0; i < columns.length; i++) {
			int columnCount = i + 1;
			buffer.append(columns[i]);
			buffer.append("=");
			buffer.append("?" + columnCount);
			if( columnCount < columns.length){
				buffer.append(",");
			}
		}
		buffer.append(" where questionId=" + questionId);
		// memberId 作为绑定参数传入，放在各列取值之后
		buffer.append(" and Member_id=?" + (columns.length + 1));
		String sql = buffer.toString();
		String[] args = Arrays.copyOf(values, columns.length + 1);
		args[columns.length] = memberId;
		SQLiteDatabase database = AskDatabaseHelper.database;
		database.execSQL(sql, args);
	}

	/**
	 * Returns false for a null cursor or one with zero rows, and does not move the cursor.
	 */
	public static boolean hasRows(Cursor cursor) {
		boolean hasRows = (cursor != null) && (cursor.getCount() > 0);
		return hasRows;
	}

	/**
	 * max(_id) is an aggregate, so the query returns one row and moveToFirst succeeds. If any
	 * exception is thrown, the result is null rather than 0.
	 */
	public static Integer selectLastId(String tableName) {
		Integer lastId = null;
		int id = 0;
		try {
			StringBuffer buffer = new StringBuffer();
			buffer.append("select max(_id) as last_id from ");
			buffer.append(tableName);
			String sql = buffer.toString();
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				id = cursor.getInt(
						cursor.getColumnIndexOrThrow("last_id"));
			}
			if(cursor != null){
				cursor.close();
			}
			lastId = id;
		} catch (Exception e) {
		}
		return lastId;
	}

	/**
	 * Streams the class-loader resource named database_name into databasePath in 2048-byte chunks.
	 * read returns -1 at the end, which stops the loop. An IOException deletes the partial file
	 * and is thrown.
	 */
	private static void copyDatabase(Context context, String database_name) {
		InputStream in = null;
		OutputStream out = null;
		try {
			ClassLoader loader = context.getClassLoader();
			in = loader.getResourceAsStream(database_name);
			String filename = databasePath + database_name;
			out = new FileOutputStream(filename);
			byte[] buffer = new byte[2048];
			// read with a non-empty buffer returns at least one byte or -1, so the > 0 test ends
			// the loop only at the end of the stream.
			for (int i = in.read(buffer); i > 0;
					i = in.read(buffer)) {
				out.write(buffer, 0, i);
			}
			out.flush();
			out.close();
			in.close();
		}
		catch (IOException e) {
			throw StreamUtil.discardPartialCopy(out, databasePath + database_name, e);
		}
		finally {
			StreamUtil.closeQuietly(out);
			StreamUtil.closeQuietly(in);
		}
	}

	/**
	 * For columns {Title, Content} and values {x, y}, this builds "insert into T
	 * (CreatedDate,UpdatedDate,IsSynchronous,IsDelete,Title,Content)
	 * values(?1,?2,'false','false',?3,?4)" with args {date, date, x, y}. The columns and values
	 * pair up by position, and the two flags are always written as the text 'false'.
	 */
	public static void insertRow(
			String tableName,
			String[] columns,
			String[] values) {
		String localDate = DateUtil.localDateStr(null);

		StringBuffer buffer = new StringBuffer();
		buffer.append("insert into ");
		buffer.append(tableName + " ");
		buffer.append("(");
		buffer.append("CreatedDate,UpdatedDate,IsSynchronous,IsDelete,");
		for (int i = 0; i < columns.length; i++) {
			int columnCount = i + 1;
			buffer.append(columns[i]);
			if( columnCount < columns.length){
				buffer.append(",");
			}
		}
		buffer.append(") ");
		buffer.append("values(");
		buffer.append("?1,?2,'false','false',");
		for (int i = 3; i < values.length + 3; i++) {
			buffer.append("?" + i);
			if(i < values.length + 2){
				buffer.append(",");
			}
		}
		buffer.append(") ");
		String sql = buffer.toString();
		List<String> valueArray = new ArrayList();
		valueArray.add(localDate);
		valueArray.add(localDate);
		for (String value : values) {
			valueArray.add(value);
		}
		String[] valuesWithDate = new String[valueArray.size()];
		String[] args = (String[]) valueArray.toArray(valuesWithDate);
		database.execSQL(sql, args);
	}

	/**
	 * Nothing is created here; the tables come with the copied database file.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns true when the cursor is null or empty. Otherwise the cursor moves to its first row,
	 * and the text in column DbColumns.SYNC_COLUMNS[1] decides: only "true", in any case, gives
	 * true.
	 */
	public static boolean readBooleanColumn(Cursor favCursor) {
		boolean result = true;
		if (favCursor != null && favCursor.moveToFirst()) {
			result = Boolean.valueOf(
					favCursor.getString(
							favCursor.getColumnIndexOrThrow(
									DbColumns.SYNC_COLUMNS[1])))
					.booleanValue();
		}
		return result;
	}

	/**
	 * Any exception returns null; otherwise the caller owns and closes the cursor.
	 */
	public static Cursor queryAll(String tableName) {
		Cursor cursor;
		try {
			StringBuffer buffer = SqlBuilder.selectFrom(tableName);
			String sql = buffer.toString();
			cursor = database.rawQuery(sql, null);
		} catch (Exception e) {
			cursor = null;
		}
		return cursor;
	}

	/**
	 * Each value is bound to the column name at the same index. For example, {questionId} with
	 * {"12"} gives "select * from T where 1=1  and questionId=? order by 1=1 " with args {"12"}. A
	 * null array on either side returns every row. The order by 1=1 is a constant, so it imposes
	 * no real ordering.
	 */
	public static Cursor queryWhere(String tableName, String columnNames[], String values[]){
		Cursor cursor;
		try {
			StringBuffer buffer = new StringBuffer();
			List<String> args = new ArrayList<String>();
			buffer.append("select * from ");
			buffer.append(tableName);
			buffer.append(" where 1=1 ");
			if(columnNames != null && values != null){
				for(int i=0; i < values.length; i++){
					buffer.append(" and ");
					buffer.append(columnNames[i]);
					buffer.append("=?");
					args.add(String.valueOf(values[i]));
				}
			}
			buffer.append(" order by 1=1 ");
			String sql = buffer.toString();
			cursor = database.rawQuery(sql, args.toArray(new String[args.size()]));
		} catch (Exception e) {
			cursor = null;
		}
		return cursor;
	}

	/**
	 * The SQL text comes entirely from SqlBuilder.countWhere and runs with no bound arguments. An
	 * exception returns null.
	 */
	public static Cursor queryFiltered(String tableName, String[] columns, String[] values){
		Cursor cursor;
		try {
			StringBuffer buffer = SqlBuilder.countWhere(tableName, columns, values);
			String sql = buffer.toString();
			cursor = database.rawQuery(sql, null);
		} catch (Exception e) {
			cursor = null;
		}
		return cursor;
	}

	// 打开databases目录下已拷贝的数据库，目录不存在时先创建目录
	private static boolean openCopiedDatabase(String database_name) {
		boolean opened = false;
		File file = new File(databasePath);
		// A missing directory (with its parents) is only created and nothing is opened. database is
		// static, so a handle already set also counts as opened.
		if(!file.exists()){
			file.mkdirs();
		}else{
			try{
			database = SQLiteDatabase.openDatabase(databasePath+database_name, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
			}
		}
		if(database != null){
			opened = true;
		}
		return opened;
	}
}
