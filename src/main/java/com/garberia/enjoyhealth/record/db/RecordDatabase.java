/*
 * Keeps one SQLiteOpenHelper and a static database handle that every other static method uses to
 * read and write health records, so getInstance must run before any of them. Opening first tries
 * an existing file in the databases folder; if that fails, it copies the bundled database there,
 * then reopens it through the helper. Single inserts give a record a fresh ID and mark it not
 * deleted, while the list methods store records as given inside one transaction. Queries return
 * open Cursors the caller must close, and several of them average a family's readings per day over
 * a recent window.
 */
package com.garberia.enjoyhealth.record.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.util.common.DateUtil;
import com.garberia.util.common.LoginKeyProvider;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.net.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class RecordDatabase extends SQLiteOpenHelper {
  /**
   * Set once by getInstance and never cleared.
   */
  private static RecordDatabase instance;
  /**
   * Shared handle used by every static method; once the constructor completes, it is the one
   * returned by getReadableDatabase.
   */
  private static SQLiteDatabase db;
  /**
   * Folder path with a trailing slash; prepareDatabase and copyDatabase append the file name to
   * it.
   */
  private static String databasePath = DatabaseConstants.DATABASE_DIR;

  /**
   * version is the app version code passed in by getInstance, and the helper compares it with the
   * version stored in the file.
   */
  private RecordDatabase(Context context, int version, String name) {
    super(context, name, null, version);
    // The bundled file goes where the helper opens it (DATABASE_DIR on a device).
    databasePath = context.getDatabasePath(name).getParent() + "/";
    // True when db holds a handle after prepareDatabase.
    boolean exist = prepareDatabase(name);
    // Both branches end with a handle from getReadableDatabase, so the helper's version check,
    // with onCreate or onUpgrade, runs on the file actually in use.
    if (!exist) {
      copyDatabase(context, name);
      db = getReadableDatabase();
    } else if (db != null) {
      // The direct handle opened by prepareDatabase is closed first, so only the helper's
      // connection is left.
      db.close();
      db = getReadableDatabase();
    }
  }

  /**
   * Returns every row, including rows flagged IsDeleted, in table order.
   */
  public static Cursor queryAll(String tableName) {
    String sql = "select * from " + tableName;
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  public static Cursor queryRecentByFamily(String table, int familyId) {
    // Keeps at most the 13 newest non-deleted rows of one family, newest RecordDate first.
    String sql = "SELECT * FROM " + table + " where FamilyID = '" + familyId + "' and IsDeleted = '0' order by RecordDate DESC limit 13";

    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  public static Cursor queryAfterTimestamp(String tableName, String timestamp) {
    // Both sides pass through datetime(), so any text SQLite can parse is compared as 'YYYY-MM-DD
    // HH:MM:SS'. The test is strict, so a row stamped exactly at timestamp is left out. A null
    // timestamp becomes the text "null", datetime gives NULL, and no row matches.
    String sql = "select * from " + tableName + " where  datetime(Timestamp ) >   datetime ( ? ) ";
    Cursor cr = db.rawQuery(sql, new String[] { String.valueOf(timestamp) });
    return cr;
  }

  public static Cursor queryAllByColumn(String tableName, String columnName, int columnValue) {
    // Non-deleted rows whose given column equals the int value, newest RecordDate first.
    String sql = "select * from " + tableName + " where " + columnName + "=" + columnValue + " and IsDeleted = 0 order by RecordDate desc ";
    Cursor cr = db.rawQuery(sql, null);

    return cr != null ? cr : null;
  }

  public static Cursor queryByColumnAndDate(String tableName, String columnName, int columnValue, String dayStr) {
    // date(?, '-0 day') cuts dayStr down to its 'YYYY-MM-DD' day, and RecordDate is compared with
    // that text. A RecordDate holding a time on that day sorts after the bare day and is kept,
    // while a bare date equal to it is not.
    String sql = "select * from " + tableName + " where " + columnName + "=" + columnValue + " and RecordDate > date(?"
            + ",'-0 day')  and IsDeleted = 0 order by RecordDate desc ";
    Cursor cr = db.rawQuery(sql, new String[] { String.valueOf(dayStr) });

    return cr != null ? cr : null;
  }

  /**
   * Synchronized: the dashboard's sync thread and its first draw may open the file at once. The first
   * call fixes the file name, and later calls return that instance whatever dbName they pass.
   */
  public static synchronized RecordDatabase getInstance(Context context, String dbName) {
    // Later calls skip both the version lookup and the open.
    if (instance != null) {
      return instance;
    }
    // Raising the app's version code makes the helper run onUpgrade the next time the file is
    // opened.
    int dbVersion = LoginKeyProvider.getVersionCode(context);
    instance = new RecordDatabase(context, dbVersion, dbName);
    return instance;
  }

  /**
   * Gives the caller's object a fresh BodyID before storing it. Values are positional: null lets
   * SQLite pick _id, and the literal 0 sits where syncBody binds IsDeleted. RecordDate is the
   * record's own date, or now when it has none.
   */
  public static void insertBody(BodyDB body) {
    // One time string fills every time column this insert sets, so their values match exactly.
    String ts = DateUtil.formatDate(null);
    body.setBodyID(IdGenerator.generateId());
    // Fifteen values in the table's column order; any change to the table's columns must be
    // mirrored here and in syncBody.
    String sql = "insert into Medix_Pub_Sync_Body values( null,?,?,?,?,?,?,?,?,?,?,?,?,0,? )";
    db.execSQL(sql, new Object[] { toArg(body.getBodyID()), toArg(body.getFamilyID()), toArg(body.getResistance()),
            toArg(body.getWeight()), toArg(body.getHeight()), toArg(body.getAge()), toArg(body.getGender()), toArg(body.getWaistline()),
            toArg(body.getHipline()), body.getRecordDate() != null ? body.getRecordDate() : ts, ts, ts, ts });
  }

  /**
   * Keeps null as SQL NULL instead of the text "null". Other values are bound as text, for example
   * a weight of 65.5f as "65.5", which a column with numeric affinity stores as a number again.
   */
  private static String toArg(Object value) {
    return value == null ? null : String.valueOf(value);
  }

  public static void insertCholesterol(Cholesterol cholesterol) {
    String ts = DateUtil.formatDate(null);
    cholesterol.setTCHID(IdGenerator.generateId());
    // With the table as onUpgrade defines it, the values fill _id, TCHID, FamilyID, TCH,
    // RecordDate, CreatedDate, UpdatedDate, IsDeleted and timestamp in that order. REPLACE lets a
    // reading with the same family, value and RecordDate as a stored one take its place under the
    // unique index, with a new _id. Unlike in insertBody, a null RecordDate is not filled in, so
    // the NOT NULL column makes execSQL throw.
    String sql = "replace into Medix_Pub_Sync_TCH values( null,?,?,?,?,?,?,0,? )";
    System.err.println(sql);
    db.execSQL(sql, new Object[] { toArg(cholesterol.getTCHID()), toArg(cholesterol.getFamilyID()), toArg(cholesterol.getTCH()),
            toArg(cholesterol.getRecordDate()), ts, ts, ts });
  }

  public static void insertGlucose(Glucose glucose) {
    String ts = DateUtil.formatDate(null);
    glucose.setGluID(IdGenerator.generateId());
    // Same layout as cholesterol, with During last. The unique index also covers During, so the
    // same value at the same time with a different During is stored as a separate row.
    String sql = "replace into Medix_Pub_Sync_GLU values( null,?,?,?,?,?,?,0,?,? )";
    System.err.println(sql);
    db.execSQL(sql, new Object[] { toArg(glucose.getGluID()), toArg(glucose.getFamilyID()), toArg(glucose.getGlu()),
            toArg(glucose.getRecordDate()), ts, ts, ts, toArg(glucose.getDuring()) });
  }

  public static void insertUricAcid(UricAcid uricAcid) {
    String ts = DateUtil.formatDate(null);
    uricAcid.setUAID(IdGenerator.generateId());
    // Here the unique index is FamilyID, RecordDate and UA, so repeating that reading replaces the
    // stored row.
    String sql = "replace into Medix_Pub_Sync_UA values( null,?,?,?,?,?,?,0,? )";
    System.err.println(sql);
    db.execSQL(sql, new Object[] { toArg(uricAcid.getUAID()), toArg(uricAcid.getFamilyID()), toArg(uricAcid.getUA()),
            toArg(uricAcid.getRecordDate()), ts, ts, ts });
  }

  // Columns are matched to values in order: first the strings, then the ints, then the floats.
  public static void updateRecord(String tableName, String[] sPram, String[] sValue, int[] iValue, float[] fValue, String primaryKey,
                                  int keyValue) {
    String ts = DateUtil.formatDate(null);
    // Example: sPram {A, B, C}, sValue {x}, iValue {2}, fValue {1.5f} and key id 7 give update T
    // set A = ? , B = 2 , C = 1.5, Timestamp = ? where id = 7, with x and the current time as
    // bound values.
    StringBuilder sb = new StringBuilder();
    List<Object> args = new ArrayList<Object>();
    sb.append(" update " + tableName + " set ");
    // sPram must hold one name per value across the three arrays; a longer sPram runs past the end
    // of fValue and throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < sPram.length; i++) {
      sb.append(sPram[i]);
      // Only string values are bound; ints and floats are written into the SQL text in their Java
      // string form.
      if (i < sValue.length) {
        sb.append(" = ?");
        args.add(sValue[i]);
      } else if (i >= sValue.length && i < (sValue.length + iValue.length)) {
        sb.append(" = " + iValue[i - sValue.length]);
      } else {
        sb.append(" = " + fValue[i - sValue.length - iValue.length]);
      }
      // No comma goes after the last column because the Timestamp clause brings its own.
      if (i != sPram.length - 1) {
        sb.append(" , ");
      }
    }

    // Every update also sets Timestamp to now, so queryAfterTimestamp sees the row as changed.
    sb.append(", " + "Timestamp" + " = ?" + " where " + primaryKey + " = " + keyValue);
    args.add(ts);
    db.execSQL(sb.toString(), args.toArray());
  }

  /**
   * Rows keep the list's IDs, UpdatedDate, IsDeleted and During, and the current time fills the
   * remaining two time slots. An empty list commits an empty transaction.
   */
  public static void replaceGlucoseList(List<Glucose> list) {
    String ts = DateUtil.formatDate(null);
    // One transaction for the whole list: a failing row rolls back every row, and the exception is
    // passed to the caller.
    db.beginTransaction();
    try {
      for (Glucose g : list) {

        String sql = "replace  into Medix_Pub_Sync_GLU values( null,?,?,?,?,?,?,?,?,?)";
        // _id is null, so a row that conflicts with nothing gets a new _id. A row matching a
        // stored one on the RecordDate, FamilyID, GLU and During index replaces it.
        db.execSQL(sql, new Object[] { toArg(g.getGluID()), toArg(g.getFamilyID()), toArg(g.getGlu()), toArg(g.getRecordDate()),
                toArg(g.getUpdatedDate()), ts, toArg(g.getIsDeleted()), ts, toArg(g.getDuring()) });
      }
      db.setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    } finally {
      db.endTransaction();
    }

  }

  /**
   * Unlike insertBody, rows keep the list's BodyID, UpdatedDate and IsDeleted, so a record flagged
   * deleted stays flagged.
   */
  public static void syncBody(List<BodyDB> addedItemList) {
    String ts = DateUtil.formatDate(null);
    // Any exception rolls back the deletes and inserts together and is passed to the caller.
    db.beginTransaction();
    try {
      for (BodyDB b : addedItemList) {
        // A record that stands twice in the list, or was stored by a sync running alongside,
        // keeps one row.
        db.execSQL("delete from Medix_Pub_Sync_Body where BodyID=?", new Object[] { toArg(b.getBodyID()) });
        // A plain insert is enough here because the delete just removed any row with this BodyID.
        String sql = "insert  into Medix_Pub_Sync_Body values( null,?,?,?,?,?,?,?,?,?,?,?,?,?,? )";
        db.execSQL(sql, new Object[] { toArg(b.getBodyID()), toArg(b.getFamilyID()), toArg(b.getResistance()), toArg(b.getWeight()),
                toArg(b.getHeight()), toArg(b.getAge()), toArg(b.getGender()), toArg(b.getWaistline()), toArg(b.getHipline()),
                toArg(b.getRecordDate()), toArg(b.getUpdatedDate()), ts, toArg(b.getIsDeleted()), ts });
      }

      db.setTransactionSuccessful();
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      db.endTransaction();
    }

  }

  /**
   * Averages GLU per calendar day (cd), newest day first. _id, During, GLUID and RecordDate come
   * from one row of each day's group, and readings of every During are averaged together.
   * date('now','start of day','-12 day') is midnight twelve days back in UTC, and any RecordDate
   * on that day compares greater as text, so 13 calendar days including today are covered.
   */
  public static Cursor queryGlucose12Days(String table, int familyId) {
    String sql = "select _id,During,GLUID,avg(GLU) as GLU, RecordDate, strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where datetime(RecordDate) > date('now','start of day','-12 day') and FamilyID = '" + familyId
            + "' and IsDeleted = '0'   Group by cd order by RecordDate DESC";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * limit 0,1 skips no rows and keeps one: the newest non-deleted row, or an empty cursor.
   */
  public static Cursor queryLatestByColumn(String tableName, String columnName, int columnValue) {
    String sql = "select * from " + tableName + " where " + columnName + "=" + columnValue + " and IsDeleted = 0 order by RecordDate desc limit 0,1";
    Cursor cr = db.rawQuery(sql, null);

    return cr != null ? cr : null;
  }

  // Copies the database bundled as a class path resource into the databases folder.
  private static void copyDatabase(Context context, String name) {
    InputStream input = null;
    OutputStream output = null;
    // The same folder and name that prepareDatabase tried to open.
    String path = databasePath + name;
    try {
      // Reads the resource called name from the class path in 2048-byte chunks; read returns
      // -1 at the end, which stops the loop.
      input = context.getClassLoader().getResourceAsStream(name);
      // Creates the file, or truncates any file already there.
      output = new FileOutputStream(path);
      byte[] buffer = new byte[2048];
      while (true) {
        int i = input.read(buffer);
        if (i <= 0) {
          break;
        }
        output.write(buffer, 0, i);
      }
      // Closing inside the try sends a failing flush or close to the catch; the finally block
      // closes again quietly on the error path.
      output.flush();
      output.close();
      input.close();
    } catch (IOException e) {
      // The stream, target path and cause go to StreamUtil.discardPartialCopy, and the exception
      // it returns is thrown out of the constructor. instance then stays null, so the next
      // getInstance call tries again.
      throw StreamUtil.discardPartialCopy(output, path, e);
    } finally {
      StreamUtil.closeQuietly(output);
      StreamUtil.closeQuietly(input);
    }
  }

  /**
   * Removes every row, flagged or not, and keeps the table; no row is left with a Timestamp for
   * queryAfterTimestamp to find.
   */
  public static void deleteTable(String tableName) {
    String sql = "delete from " + tableName;
    db.execSQL(sql);
  }

  /**
   * Same pattern as replaceGlucoseList without During; the unique index on FamilyID, RecordDate
   * and UA decides which stored row a repeated reading replaces.
   */
  public static void replaceUricAcidList(List<UricAcid> list) {
    String ts = DateUtil.formatDate(null);
    db.beginTransaction();
    try {
      for (UricAcid u : list) {

        String sql = "replace  into Medix_Pub_Sync_UA values( null,?,?,?,?,?,?,?,? )";
        db.execSQL(sql, new Object[] { toArg(u.getUAID()), toArg(u.getFamilyID()), toArg(u.getUA()), toArg(u.getRecordDate()),
                toArg(u.getUpdatedDate()), ts, toArg(u.getIsDeleted()), ts });
      }
      db.setTransactionSuccessful();
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      db.endTransaction();
    }

  }

  /**
   * Same as queryGlucose12Days with an 84-day cutoff, so 85 calendar days including today are
   * covered.
   */
  public static Cursor queryGlucose84Days(String table, int familyId) {
    String sql = "select _id,During,GLUID,avg(GLU) as GLU,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where datetime(RecordDate) > date('now','start of day','-84 day') and FamilyID = '" + familyId
            + "' and IsDeleted = '0' Group by cd order by RecordDate DESC";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * Builds the same query as queryLatestByColumn, with familyID as the compared value.
   */
  public static Cursor queryLatestRecord(String tableName, String columnName, int familyID) {
    String sql = "select * from " + tableName + " where " + columnName + " = " + familyID + " and IsDeleted = 0 order by RecordDate desc  limit 0,1 ";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * Same as replaceUricAcidList but for cholesterol, replacing on the FamilyID, TCH and RecordDate
   * index.
   */
  public static void replaceCholesterolList(List<Cholesterol> list) {
    String ts = DateUtil.formatDate(null);
    db.beginTransaction();
    try {
      for (Cholesterol c : list) {

        String sql = "replace  into Medix_Pub_Sync_TCH values( null,?,?,?,?,?,?,?,? )";
        db.execSQL(sql, new Object[] { toArg(c.getTCHID()), toArg(c.getFamilyID()), toArg(c.getTCH()), toArg(c.getRecordDate()),
                toArg(c.getUpdatedDate()), ts, toArg(c.getIsDeleted()), ts });
      }
      db.setTransactionSuccessful();
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      db.endTransaction();
    }
  }

  // Creates the databases folder if missing, otherwise tries to open an existing database file.
  private static boolean prepareDatabase(String name) {
    boolean opened = false;
    File dir = new File(databasePath);
    // A folder that had to be created holds no file, so no open is tried; mkdir creates only the
    // last folder of the path.
    if (!dir.exists()) {
      dir.mkdir();

    } else
      try {
        // Opens without creating. A missing or unopenable file throws SQLiteException and leaves
        // db unchanged.
        db = SQLiteDatabase.openDatabase(databasePath + name, null, SQLiteDatabase.OPEN_READWRITE);
      } catch (SQLiteException e) {
      }
    // The result depends only on the static db, so a handle set before this call also counts as
    // opened.
    opened = false;
    if (db != null) {

      opened = true;
    }
    return opened;
  }

  /**
   * Keeps rows whose month's first day falls after the date twelve months back. With today on the
   * 15th, the cutoff is the 15th of that month, whose first day is not after it, so the window is
   * this month and the eleven before. Rows are still averaged per day, not per month.
   */
  public static Cursor queryGlucose12Months(String table, int familyId) {
    String sql = "select _id,During,GLUID,avg(GLU) as GLU,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where strftime('%Y-%m-01',RecordDate)  > date('now','start of day','-12 month') and FamilyID = '" + familyId
            + "' and IsDeleted = '0' Group by cd order by RecordDate DESC ";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * Uric acid version of the 12-day glucose query, averaging UA per day with no During column.
   */
  public static Cursor queryUricAcid12Days(String table, int familyId) {
    String sql = "select _id,UAID,avg(UA) as UA, RecordDate, strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where datetime(RecordDate) > date('now','start of day','-12 day') and FamilyID = '" + familyId
            + "' and IsDeleted = '0'   Group by cd order by RecordDate DESC";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * 84-day cutoff, so 85 calendar days including today.
   */
  public static Cursor queryUricAcid84Days(String table, int familyId) {
    String sql = "select _id,UAID,avg(UA) as UA,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where datetime(RecordDate) > date('now','start of day','-84 day') and FamilyID = '" + familyId
            + "' and IsDeleted = '0' Group by cd order by RecordDate DESC";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * Twelve-month window as in queryGlucose12Months, still averaged per day.
   */
  public static Cursor queryUricAcid12Months(String table, int familyId) {

    String sql = "select _id,UAID,avg(UA) as UA,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where strftime('%Y-%m-01',RecordDate)  > date('now','start of day','-12 month') and FamilyID = '" + familyId
            + "' and IsDeleted = '0' Group by cd order by RecordDate DESC ";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * Cholesterol version of the 12-day query, averaging TCH per day.
   */
  public static Cursor queryCholesterol12Days(String table, int familyId) {
    String sql = "select _id,TCHID,avg(TCH) as TCH, RecordDate, strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where datetime(RecordDate) > date('now','start of day','-12 day') and FamilyID = '" + familyId
            + "' and IsDeleted = '0'   Group by cd order by RecordDate DESC";
    Cursor cr = db.rawQuery(sql, null);
    return cr;
  }

  /**
   * 84-day cutoff as in queryGlucose84Days.
   */
  public static Cursor queryCholesterol84Days(String table, int familyId) {
    String sql = "select _id,TCHID,avg(TCH) as TCH, RecordDate, strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where datetime(RecordDate) > date('now','start of day','-84 day') and FamilyID = '" + familyId
            + "' and IsDeleted = '0' Group by cd order by RecordDate DESC";
    Cursor cr = db.rawQuery(sql, null);

    return cr;
  }

  /**
   * Twelve-month window as in queryGlucose12Months.
   */
  public static Cursor queryCholesterol12Months(String table, int familyId) {
    String sql = "select _id,TCHID,avg(TCH) as TCH, RecordDate, strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from " + table
            + " where strftime('%Y-%m-01',RecordDate)  > date('now','start of day','-12 month') and FamilyID = '" + familyId
            + "' and IsDeleted = '0' Group by cd order by RecordDate DESC ";
    Cursor cr = db.rawQuery(sql, null);

    return cr;
  }

  /**
   * Creates nothing; the tables come from the bundled file or from onUpgrade.
   */
  @Override
  public final void onCreate(SQLiteDatabase db) {

  }

  /**
   * IF NOT EXISTS leaves any tables, indexes and rows already present untouched, so this can run
   * on any older file. The unique indexes are what let the REPLACE statements above overwrite a
   * repeated reading. Medix_Pub_Sync_Tch is the same table as Medix_Pub_Sync_TCH because SQLite
   * names ignore case.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("CREATE TABLE IF NOT EXISTS [Medix_Pub_Sync_GLU] ([_id] INTEGER NOT NULL PRIMARY KEY,[GLUID] TEXT NOT NULL, [FamilyID] INTEGER NOT NULL,[GLU] FLOAT NOT NULL, [RecordDate] DateTime NOT NULL, [CreatedDate] DateTime NOT NULL, [UpdatedDate] DateTime NOT NULL,[IsDeleted] BIT NOT NULL DEFAULT ('0'),[timestamp] TIMESTAMP NOT NULL DEFAULT (datetime('now','localtime')),[During] INTEGER NOT NULL);");
    db.execSQL(" CREATE UNIQUE INDEX IF NOT EXISTS [Replace_GUL_Value] ON [Medix_Pub_Sync_GLU] ([RecordDate], [FamilyID], [GLU], [During]);");
    db.execSQL("CREATE TABLE IF NOT EXISTS [Medix_Pub_Sync_UA] ([_id] INTEGER NOT NULL PRIMARY KEY,[UAID] TEXT NOT NULL,[FamilyID] INTEGER NOT NULL,[UA] FLOAT NOT NULL,[RecordDate] DateTime NOT NULL,[CreatedDate] DateTime NOT NULL,[UpdatedDate] DateTime NOT NULL,[IsDeleted] BIT NOT NULL DEFAULT ('0'),[timestamp] TIMESTAMP NOT NULL DEFAULT (datetime('now','localtime')));");
    db.execSQL(" CREATE UNIQUE INDEX IF NOT EXISTS [Replace_UA_Value] ON [Medix_Pub_Sync_UA] ([FamilyID], [RecordDate], [UA]);");
    db.execSQL("CREATE TABLE IF NOT EXISTS [Medix_Pub_Sync_Tch] ([_id] INTEGER NOT NULL PRIMARY KEY,[TCHID] TEXT NOT NULL,[FamilyID] INTEGER NOT NULL,[TCH] FLOAT NOT NULL,[RecordDate] DateTime NOT NULL,[CreatedDate] DateTime NOT NULL,[UpdatedDate] DateTime NOT NULL,[IsDeleted] BIT NOT NULL DEFAULT ('0'),[timestamp] TIMESTAMP NOT NULL DEFAULT (datetime('now','localtime')));");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS [Replace_TCH_Value] ON [Medix_Pub_Sync_Tch] ([FamilyID], [TCH], [RecordDate]);");
  }
}
