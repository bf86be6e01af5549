/*
 * Keeps one SQLiteDatabase for the app in a static field and offers static helpers that build SQL
 * text by concatenation and run it on that handle. getInstance must run first. It points
 * dbDirectory at the context's database folder, reads the schema version from LoginKeyProvider and
 * builds the singleton. The singleton's constructor opens the existing file or, when that fails,
 * copies the bundled file of the same name from the classpath before opening it. Opening through
 * SQLiteOpenHelper lets onUpgrade add the Family.Phone column to older files, and every static
 * helper depends on db having been set this way.
 */
package com.garberia.enjoyhealth.user.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.util.common.DateUtil;
import com.garberia.util.common.LoginKeyProvider;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

@SuppressLint("NewApi")
public final class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Created once by getInstance; later calls return it whatever database name they pass.
	 */
	private static DatabaseHelper instance;
	/**
	 * Folder holding the database file, ending in a slash because file paths are built by
	 * appending the name; getInstance replaces this default before the constructor uses it.
	 */
	private static String dbDirectory = DbColumns.DATABASE_PATH;

	/**
	 * Shared handle for every static helper; set by prepareDatabase or the constructor, and null
	 * until the singleton has been built.
	 */
	private static SQLiteDatabase db;

	// Doubles single quotes so a value cannot end its SQL string literal
	private static String escape(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds "where key=value" with the int written straight into the SQL, so no quoting is
	 * needed; the caller owns the returned cursor and must close it.
	 */
	public static Cursor queryByIntValue(String table, String key, int value) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("select * from " + table + " where " + key + "=" + value);
		Cursor c = DatabaseHelper.db.rawQuery(sBuilder.toString(), null);
		if (c != null) {
			return c;
		} else {
			return null;
		}
	}

	/**
	 * Returns every row of the table; the caller closes the cursor.
	 */
	public static Cursor queryAll(String table) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("select * from " + table);
		Cursor c = DatabaseHelper.db.rawQuery(sBuilder.toString(), null);
		return c;
	}

	/**
	 * Substring match: the value is wrapped in % on both sides after its quotes are doubled, so
	 * O'Neil becomes like '%O''Neil%', and a % or _ in the value still acts as a wildcard. "limit
	 * 0,1000" means offset 0 and at most 1000 rows.
	 */
	public static Cursor queryByLike(String table, String key, String value) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("select * from " + table + " where " + key + " like '%" + escape(value) + "%'");
		sBuilder.append(" limit 0,1000");

		Cursor c = DatabaseHelper.db.rawQuery(sBuilder.toString(), null);
		return c;
	}

	/**
	 * Deletes every row whose key column equals the int; no matching row is not an error.
	 */
	public static void deleteByIntValue(String table, String key, int value) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("delete from " + table + " where " + key + "=" + value);
		DatabaseHelper.db.execSQL(sBuilder.toString());
	}

	/**
	 * Empties the table without dropping it; replaceFamilies runs this inside its transaction.
	 */
	public static void deleteAll(String table) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("delete from " + table);
		DatabaseHelper.db.execSQL(sBuilder.toString());
	}

	/** Replaces the table's rows with the families in one transaction: a reader sees the old rows or the new ones. */
	public static void replaceFamilies(String table, List families) {
		DatabaseHelper.db.beginTransaction();
		try {
			// Runs on the same db handle, so the delete and the inserts share the transaction; if
			// any insert throws, setTransactionSuccessful is skipped and endTransaction rolls all
			// of them back.
			deleteAll(table);
			for (Object family : families) {
				insertFamily((Family) family);
			}
			DatabaseHelper.db.setTransactionSuccessful();
		} finally {
			DatabaseHelper.db.endTransaction();
		}
	}

	/**
	 * Inserts by position, not by column name, so the values appended below must follow the Family
	 * table's column order, with Phone last, where onUpgrade appends it. Both timestamp slots
	 * receive the same now string. Strings are quoted after escaping and numbers are written bare.
	 * A null string field is stored as the text null in quotes, because concatenation turns null
	 * into that word. The table name is fixed to Family whatever table a caller works with.
	 */
	public static void insertFamily(Family family) {
		String now = DateUtil.getDateString(null);
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("insert into Family values( null," + family.getFamilyId());
		sBuilder.append("," + family.getMemberId());
		sBuilder.append(",'" + escape(family.getName()) + "'");
		sBuilder.append(",'" + escape(family.getRealName()) + "'");
		sBuilder.append("," + family.getHeight());
		sBuilder.append("," + family.getWeight());
		sBuilder.append(",'" + escape(family.getBirthday()) + "'");
		sBuilder.append("," + family.getGender());
		sBuilder.append("," + family.getWaistline());
		sBuilder.append("," + family.getHipline());
		sBuilder.append(",'" + escape(family.getAvatar()) + "'");
		sBuilder.append(",'" + now + "'");
		sBuilder.append(",'" + now + "'");
		sBuilder.append(",'" + escape(family.getPhone()) + "'");
		sBuilder.append(")");
		System.out.println("sql=" + sBuilder.toString());
		DatabaseHelper.db.execSQL(sBuilder.toString());
	}

	/**
	 * Matches values to names by position. The first value_String.length names take strings, the
	 * next value_int.length take ints and the rest take floats. For FamilyDaoImpl.update that is 5
	 * strings, 1 int and 4 floats, so i=5 writes value_int[0] to Gender and i=7 writes
	 * value_float[7-5-1], which is value_float[1], to Hipline. names.length must equal the three
	 * lengths added up, or an index runs past its array.
	 */
	public static void updateRow(String table, String[] names, String[] value_String, int[] value_int, float[] value_float, String whereKey, int key_value) {
		String now = DateUtil.getDateString(null);

		boolean isString = true;
		boolean isint = true;
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(" update " + table + " set ");
		for (int i = 0; i < names.length; i++) {
			sBuilder.append(names[i]);
			if (i < value_String.length) {
				isString = true;
				isint = false;
			} else if (i >= value_String.length && i < value_String.length + value_int.length) {
				isint = true;
				isString = false;
			} else {
				isint = false;
				isString = false;
			}
			if (isString) {
				sBuilder.append(" = '" + escape(value_String[i]) + "'");
			} else if (isint) {
				sBuilder.append(" = " + value_int[i - value_String.length]);
			} else {
				sBuilder.append(" = " + value_float[i - value_String.length - value_int.length]);
			}

			// A separator goes after every pair except the last, giving "a = 1 , b = 2".
			if (i != names.length - 1) {
				sBuilder.append(" , ");
			}
		}
		// The where clause compares one int key, e.g. "_id = 12"; all other rows are left as they
		// were.
		sBuilder.append(" where " + whereKey + " = " + key_value);
		DatabaseHelper.db.execSQL(sBuilder.toString());
	}

	/**
	 * prepareDatabase reports whether an existing file opened. If it did not, the bundled copy is
	 * written first. If it did, that direct handle is closed and replaced, so the handle in use is
	 * the helper's own and SQLiteOpenHelper gets to compare versions and run onUpgrade.
	 */
	private DatabaseHelper(Context context_, int DATABASE_VERSION, String DATABASE_NAME) {
		super(context_, DATABASE_NAME, null, DATABASE_VERSION);

		if (!prepareDatabase(DATABASE_NAME)) {
			copyDatabase(context_, DATABASE_NAME);

			DatabaseHelper.db = getReadableDatabase();
		} else {
			if (DatabaseHelper.db != null) {
				DatabaseHelper.db.close();
			}
			DatabaseHelper.db = getReadableDatabase();
		}
	}

	public static DatabaseHelper getInstance(Context ctx, String DATABASE_NAME) {
		if (DatabaseHelper.instance != null) {
		} else {
			// the bundled file is copied to where SQLiteOpenHelper opens it (the app's database
			// directory, DbColumns.DATABASE_PATH on a device)
			dbDirectory = ctx.getDatabasePath(DATABASE_NAME).getParent() + "/";
			// SQLiteOpenHelper compares this number with the file's stored version to decide
			// whether onUpgrade or onDowngrade runs when the database is opened.
			int DATABASE_VERSION = LoginKeyProvider.getVersion(ctx);
			DatabaseHelper.instance = new DatabaseHelper(ctx, DATABASE_VERSION, DATABASE_NAME);

		}
		return DatabaseHelper.instance;
	}

	/**
	 * Copies the classpath resource of the same name into dbDirectory. On an IOException the
	 * partial file is deleted and the failure is thrown.
	 */
	private static void copyDatabase(Context context_, String DATABASE_NAME) {
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {
			// Open your local db as the input stream
			myInput = context_.getClassLoader().getResourceAsStream(DATABASE_NAME);

			// Path of the database file to write
			String outFileName = DatabaseHelper.dbDirectory + DATABASE_NAME;

			myOutput = new FileOutputStream(outFileName);

			// Transfer bytes from the inputfile to the
			// outputfile
			byte[] buffer = new byte[2048];
			int length;

			// read returns -1 at the end of the stream, which ends the loop; each pass writes only
			// the bytes actually read, which can be fewer than 2048.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Flush the output; the streams are closed below
			myOutput.flush();
		} catch (IOException ioex) {
			throw StreamUtil.discardPartialCopy(myOutput, DatabaseHelper.dbDirectory + DATABASE_NAME, ioex);
		} finally {
			StreamUtil.closeQuietly(myOutput);
			StreamUtil.closeQuietly(myInput);
		}
	}

	/**
	 * Returns true only when an existing file in dbDirectory opened read-write. A missing folder
	 * is created and reported as false without an open attempt, and a failed open leaves db null,
	 * so in both cases the constructor copies the bundled file.
	 */
	private static boolean prepareDatabase(String DATABASE_NAME) {
		File dir = new File(DatabaseHelper.dbDirectory);
		if (!dir.exists()) {
			dir.mkdir();
		} else {
			try {
				DatabaseHelper.db = SQLiteDatabase.openDatabase(dbDirectory + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException ex) {
				// the database file could not be opened
			}
		}
		return (DatabaseHelper.db != null) ? true : false;
	}

	@Override
	public final synchronized void close() {
		super.close();
	}

	/**
	 * Left empty: the schema comes from the copied file, not from SQL run here.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Overridden empty so a file with a higher stored version opens as it is; SQLiteOpenHelper's
	 * default would throw instead.
	 */
	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Looks for Phone in the Family table's create statement in sqlite_master and adds the
		// column only when it is absent, so this can run at any version bump without a
		// duplicate-column error. LIKE ignores ASCII case, so a column spelled phone also counts.
		StringBuilder sb = new StringBuilder();
		sb.append("select sql from sqlite_master where ");
		sb.append("tbl_name='Family' and ");
		sb.append("type='table' and ");
		sb.append("sql like " + "'%Phone%'");
		Cursor cursor = db.rawQuery(sb.toString(), null);
		try {
			if (cursor.getCount() == 0) {
				db.execSQL("ALTER  TABLE Family  ADD COLUMN  Phone varchar ");
			}
		} finally {
			// Closed in finally so the cursor is released even when the ALTER fails.
			cursor.close();
		}

	}

}
