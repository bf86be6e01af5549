/*
 * Opens one SQLite file for the app through a singleton SQLiteOpenHelper and shares it with static
 * query and write methods through a static handle. The first getInstance call fixes the file name,
 * points databaseDir at the helper's database folder and runs initDatabase. initDatabase opens the
 * file directly or, if that fails, copies a classpath resource of the same name there and opens it
 * through the helper. Every static method uses that handle, so getInstance must run before any of
 * them. Reads return cursors the caller must close; writes cover column updates that also refresh
 * Timestamp, blood pressure inserts, a transactional replace and table clearing.
 */
package com.garberia.enjoyhealth.record.db2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.util.common.DateUtil;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.common.LoginKeyProvider;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.net.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordDatabase extends SQLiteOpenHelper {
    /**
     * Shared by every static method below and null until initDatabase opens the file; calling
     * those methods before getInstance throws NullPointerException.
     */
    private static SQLiteDatabase database = null;
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static RecordDatabase instance = null;
    /**
     * Directory, with trailing slash, where openDatabase looks and where the bundled copy is
     * written; the constructor replaces this initial value before either of them runs.
     */
    private static String databaseDir = DatabasePath.dataDirectory;

    /**
     * version is the schema version, name the file name; the file is copied or opened right after
     * super, before the first query.
     */
    private RecordDatabase(Context context, int version, String name) {
        super(context, name, null, version);
        // The bundled file goes where the helper opens it (DatabasePath.dataDirectory on a device).
        databaseDir = context.getDatabasePath(name).getParent() + "/";
        // databaseDir has to be updated first, because both the open attempt and the copy target
        // are built from it.
        initDatabase(this, context, name);
    }

    /**
     * Left empty: the tables come from the bundled file, so when the helper records a higher
     * version, no schema change is made.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Also empty: if the helper calls this for a file with no schema version, nothing is created,
     * so the tables must already exist in the copied file.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    //初始化数据库：打不开时从资源中复制数据库文件，再通过helper打开
    private static void initDatabase(RecordDatabase helper, Context context, String str) {
        // Each pass first tries to open the existing file, and only on failure copies the resource
        // over databaseDir + str in 2048-byte chunks. openDatabase reports the static handle, so a
        // non-null handle from getReadableDatabase ends the loop at the next check, and at most
        // one copy is made.
        while (!openDatabase(str)) {
            InputStream resourceAsStream = null;
            OutputStream fileOutputStream = null;
            try {
                // getResourceAsStream returns null when no such resource exists; read then throws
                // NullPointerException, which the IOException handler does not catch, while the
                // finally still closes the output file.
                resourceAsStream = context.getClassLoader().getResourceAsStream(str);
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(databaseDir));
                stringBuilder.append(str);
                fileOutputStream = new FileOutputStream(stringBuilder.toString());
                byte[] buffer = new byte[2048];
                while (true) {
                    int read = resourceAsStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                resourceAsStream.close();
            } catch (IOException e) {
                // On a read or write failure the message is logged, and the method throws whatever
                // StreamUtil.discardPartialCopy returns for the output stream, target path and
                // cause; the static handle stays null.
                Log.e("test", e.getMessage());
                throw StreamUtil.discardPartialCopy(fileOutputStream, databaseDir + str, e);
            } finally {
                StreamUtil.closeQuietly(fileOutputStream);
                StreamUtil.closeQuietly(resourceAsStream);
            }
            // Opens through the helper at the same path so that SQLiteOpenHelper applies its
            // version handling; the result becomes the shared handle.
            if ((database = helper.getReadableDatabase()) == null) {
                break;
            }
        }
    }

    /**
     * OPEN_READWRITE opens without creating, so a missing file throws and the exception is
     * swallowed. When the directory is absent it is created and nothing is opened on that call.
     * Returns whether the shared handle is set, which may come from an earlier open.
     */
    private static boolean openDatabase(String str) {
        boolean opened;
        File file = new File(databaseDir);
        if (file.exists()) {
            try {
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(databaseDir));
                stringBuilder.append(str);
                database = SQLiteDatabase.openDatabase(stringBuilder.toString(), null, SQLiteDatabase.OPEN_READWRITE);
            }catch (SQLiteException e) {
            }
        } else {
            file.mkdir();
        }

        opened = database!=null;
        return opened;
    }

    /**
     * 单例模式，返回一个实例
     */
    public static synchronized RecordDatabase getInstance(Context context, String dbName) {
        RecordDatabase recordDatabase;
        // Only the first call's context and dbName matter; later calls get the same instance
        // whatever name they pass. synchronized keeps two threads from both constructing the
        // helper and copying the file.
        if (instance != null) {
            recordDatabase = instance;
        } else {
            // The value from LoginKeyProvider.getVersionCode becomes the helper's schema version.
            recordDatabase = new RecordDatabase(context, LoginKeyProvider.getVersionCode(context), dbName);
            instance = recordDatabase;
        }
        return recordDatabase;
    }

    /**
     * 查询WG_TIME
     */
    public static Cursor queryWgTime() {
        return database.rawQuery("SELECT * FROM WG_TIME", null);
    }

    public static Cursor queryAll(String tableName) {
        // The table name is concatenated into the SQL, and every row is returned, including rows
        // flagged IsDeleted.
        return database.rawQuery(new StringBuilder("select * from ").append(tableName).toString(), null);
    }

    public static Cursor queryLast13Records(String tableName, int familyId) {
        // Returns non-deleted rows of one family, newest RecordDate first, at most 13; familyId is
        // inserted as a quoted literal.
        StringBuilder stringBuilder = new StringBuilder("SELECT * FROM ");
        stringBuilder.append(tableName);
        stringBuilder.append(" where FamilyID = '");
        stringBuilder.append(familyId);
        stringBuilder.append("' and IsDeleted = '0' order by RecordDate DESC limit 13");
        return database.rawQuery(stringBuilder.toString(), null);
    }
    public static Cursor queryDailyAverages(String tableName, int familyId) {
        // Returns one row per calendar day (cd, the date part of RecordDate) with SBP, DBP and HR
        // averaged. _id, RecordDate and IsDeleted are bare columns, so SQLite takes them from one
        // row of that day.
        StringBuilder stringBuilder = new StringBuilder("select _id,avg(SBP) as SBP,avg(DBP) as DBP,avg(HR) as HR,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from ");
        stringBuilder.append(tableName);
        // The filter compares the first of each record's month with today minus 12 months, where
        // 'now' is UTC. With today on day 15, the month twelve back starts on day 01, which is
        // below day 15, so it is dropped; only the current month and the 11 before it remain.
        stringBuilder.append(" where strftime('%Y-%m-01',RecordDate)  > date('now','start of day','-12 month') and FamilyID = '");
        stringBuilder.append(familyId);
        stringBuilder.append("' and IsDeleted = '0' Group by cd order by RecordDate DESC ");
        return database.rawQuery(stringBuilder.toString(), null);
    }
    public static Cursor queryByColumn(String tableName, String columnName, int value) {
        // columnName and value go into the SQL unquoted; flagged rows are skipped and the newest
        // RecordDate comes first.
        StringBuilder stringBuilder = new StringBuilder("select * from ");
        stringBuilder.append(tableName);
        stringBuilder.append(" where ");
        stringBuilder.append(columnName);
        stringBuilder.append("=");
        stringBuilder.append(value);
        stringBuilder.append(" and IsDeleted = '0' order by RecordDate desc ");
        Cursor cursor = database.rawQuery(stringBuilder.toString(), null);
        return cursor != null ? cursor : null;
    }

    /**
     * 查询指定时间戳后的记录
     */
    public static Cursor queryAfterTimestamp(String tableName, String timestamp) {
        StringBuilder stringBuilder = new StringBuilder("select * from ");
        stringBuilder.append(tableName);
        // Timestamp is bound as a parameter, and String.valueOf turns a null timestamp into the
        // text null. datetime of that text is NULL, so the comparison is never true and no rows
        // return.
        stringBuilder.append(" where  datetime(Timestamp) >   datetime ( ?) ");
        System.out.println(new StringBuilder("nullsql").append(stringBuilder).toString());
        return database.rawQuery(stringBuilder.toString(), new String[]{String.valueOf(timestamp)});
    }

    //更新记录
    public static void updateRecord(String tableName, String[] strings, String[] values, int[] intValues, float[] floatValues, String columnName, int value) {
        // Builds one UPDATE. Names in strings are paired in order first with values (bound as ?),
        // then with intValues and floatValues, which are written into the SQL. For example,
        // columns A, B, C with values {x}, intValues {1}, floatValues {2.5}, columnName _id and
        // value 7 give: update T set A = ? , B = 1 , C = 2.5, then the Timestamp assignment, where
        // _id = 7.
        String timestamp = DateUtil.formatDate(null);
        StringBuilder stringBuilder = new StringBuilder();
        List<Object> bindArgs = new ArrayList<>();
        stringBuilder.append(" update " + tableName + " set ");
        // strings.length must not exceed the three value lengths combined, or the float index runs
        // past its array. An empty strings array leaves set followed directly by a comma, and
        // execSQL throws on that syntax.
        for (int i = 0; i < strings.length; i++) {
            stringBuilder.append(strings[i]);
            if (i < values.length) {
                stringBuilder.append(" = ?");
                bindArgs.add(String.valueOf(values[i]));
            } else if (i >= values.length && i < values.length + intValues.length) {
                stringBuilder.append(" = " + intValues[i - values.length]);
            } else {
                stringBuilder.append(" = " + floatValues[i - values.length - intValues.length]);
            }
            if (i != strings.length - 1) {
                stringBuilder.append(" , ");
            }
        }
        // Timestamp is refreshed on every update, so a later queryAfterTimestamp with an older
        // timestamp matches the changed row.
        stringBuilder.append(", Timestamp = '" + timestamp + "' where " + columnName + " = " + value);
        System.out.println("Timestamp = 123" + stringBuilder);
        database.execSQL(stringBuilder.toString(), bindArgs.toArray());
    }

    public static void clearTable(String tableName) {
        // Removes every row of the table but keeps the table itself.
        StringBuilder stringBuilder = new StringBuilder("delete from ");
        stringBuilder.append(tableName);
        database.execSQL(stringBuilder.toString());
    }

    public static void insertBloodPressure(RecordBP recordBP) {
        // Changes the passed record: a missing RecordDate is filled in, CreatedDate is always
        // overwritten, and a fresh BPID replaces any the record carried.
        if (recordBP.getRecordDate() == null) {
            recordBP.setRecordDate(DateUtil.formatDate(null));
        }
        recordBP.setCreatedDate(DateUtil.formatDate(null));
        recordBP.setBpId(IdGenerator.generateId());
        if (recordBP.getRecordDate() == null) {
            recordBP.setIsDeleted(0);
        }
        StringBuilder stringBuilder = new StringBuilder("insert into WG_Record_BP values( null,");
        stringBuilder.append("?,?,?,?,?,?,?,?,?,? )");
        // Positional insert: null lets SQLite assign _id, and the ten values must follow the
        // table's column order. UpdatedDate and timestamp are the time of saving, so the next
        // upload finds the row whatever its RecordDate.
        database.execSQL(stringBuilder.toString(), new Object[]{recordBP.getBpId(), recordBP.getFamilyId(), recordBP.getSbp(), recordBP.getDbp(), recordBP.getHr(), String.valueOf(recordBP.getRecordDate()), String.valueOf(recordBP.getCreatedDate()), String.valueOf(recordBP.getCreatedDate()), recordBP.getIsDeleted(), String.valueOf(recordBP.getCreatedDate())});
    }

    public static Cursor queryLatestByColumn(String tableName, String columnName, int value) {
        StringBuilder stringBuilder = new StringBuilder("select * from ");
        stringBuilder.append(tableName);
        stringBuilder.append(" where ");
        stringBuilder.append(columnName);
        stringBuilder.append(" = ");
        stringBuilder.append(value);
        // limit 0,1 means offset 0 and one row: the newest non-deleted row by RecordDate, or an
        // empty cursor.
        stringBuilder.append(" and IsDeleted = 0 order by RecordDate desc  limit 0,1 ");
        return database.rawQuery(stringBuilder.toString(), null);
    }

    //每条新记录先删除同ID的旧行再插入，列表或并行同步中重复的记录只留一行；出错时回滚
    public static void replaceBloodPressures(List recordBPList) {
        database.beginTransaction();

        try {
            Iterator it2 = recordBPList.iterator();
            while (it2.hasNext()) {
                RecordBP bp = (RecordBP) it2.next();

                // IsDeleted is reset to 0 only for records without a RecordDate; the others keep
                // the flag they carry.
                if (bp.getRecordDate() == null) {
                    bp.setIsDeleted(0);
                }

                StringBuilder stringBuilder = new StringBuilder("insert  into WG_Record_BP values( null,");

                stringBuilder.append("?,?,?,?,?,?,?,?,?,? )");

                database.execSQL("delete from WG_Record_BP where BPID=?", new Object[]{bp.getBpId()});
                // Unlike insertBloodPressure, this stores the record's own BPID, dates and
                // Timestamp unchanged; String.valueOf stores a null date as the text null.
                database.execSQL(stringBuilder.toString(), new Object[]{bp.getBpId(), bp.getFamilyId(), bp.getSbp(),
                        bp.getDbp(), bp.getHr(), String.valueOf(bp.getRecordDate()),
                        String.valueOf(bp.getCreatedDate()), String.valueOf(bp.getUpdatedDate()),
                        bp.getIsDeleted(), String.valueOf(bp.getTimestamp())});
            }
            // Marking success here is what makes endTransaction commit; any exception skips this
            // line.
            database.setTransactionSuccessful();

            return;
        }catch (RuntimeException e) {
            throw e;
        }finally {
            database.endTransaction();
        }
    }

    public static Cursor queryRecentDailyAverages(String tableName, int familyId) {

        StringBuilder sb = new StringBuilder("select _id,avg(SBP) as SBP,avg(DBP) as DBP,avg(HR) as HR,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from ");
        sb.append(tableName);
        // Uses the same per-day averaging as queryDailyAverages over a day window. The datetime
        // text of RecordDate compares greater than the cutoff date text whenever it begins with
        // it, so rows on the cutoff day count, covering today plus 84 earlier days.
        sb.append(" where datetime(RecordDate) > date('now','start of day','-84 day')");
        sb.append(" and FamilyID = '");
        sb.append(familyId);
        sb.append("' and IsDeleted = '0' Group by cd order by RecordDate DESC");
        return database.rawQuery(sb.toString(), null);
    }

    public static Cursor queryLast12DaysAverages(String tableName, int familyId) {
        // Same as queryRecentDailyAverages with a 12-day cutoff, and it also selects BPID, which
        // like _id comes from one row of each day.
        StringBuilder sb = new StringBuilder("select _id,BPID,avg(SBP) as SBP,avg(DBP) as DBP,avg(HR) as HR");
        sb.append(",RecordDate, strftime('%Y-%m-%d',RecordDate) as cd ,IsDeleted from ");
        sb.append(tableName);
        sb.append(" where datetime(RecordDate) > date('now','start of day','-12 day') and FamilyID = '");
        sb.append(familyId);
        sb.append("' and IsDeleted = '0'   Group by cd order by RecordDate DESC");
        return database.rawQuery(sb.toString(), null);
    }
}
