/*
 * Keeps one shared read-write SQLite database in static state. Whenever the file cannot be opened,
 * a resource with the same name from the class loader is copied into the app's database directory.
 * The constructor runs in a fixed order: it sets the directory, prepares the file, then ensures
 * the MX_Record_BO table exists. The static query, update and column methods all use the static
 * database field, so getInstance must have run before them. onCreate and onUpgrade do nothing, so
 * schema changes go only through createTable and addMissingColumns.
 */
package com.garberia.enjoyhealth.diagnose.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.enjoyhealth.diagnose.db.SqlBuilder;
import com.garberia.enjoyhealth.diagnose.helper.schema.TableColumns;
import com.garberia.util.common.LoginKeyProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class RecordDbHelper extends SQLiteOpenHelper {
    private Context context;
    /**
     * database
     */
    private static SQLiteDatabase database;

    /**
     * database dir
     */
    private static String dbDir = TableColumns.dataDir;

    /**
     * database name
     */
    private static String dbName = "MX_Record.db";

    /**
     * instance
     */
    private static RecordDbHelper instance;

    /**
     * dbDir must be set before prepareDatabase, because both the open attempt and the copy build
     * their paths from it. createTable runs last because it needs the database field set.
     */
    private RecordDbHelper(Context context, int version) {
        super(context, dbName, null, version);
        this.context = context;
        // The bundled file is copied to where SQLiteOpenHelper opens it (the app's database
        // directory, TableColumns.dataDir on a device).
        dbDir = context.getDatabasePath(dbName).getParent() + "/";
        prepareDatabase(this, context);
        createTable("MX_Record_BO", TableColumns.boColumns, TableColumns.boColumnTypes);
    }

    /**
     * Only the first call builds the helper. Its context and the version read from
     * LoginKeyProvider are kept, and contexts passed later are not used.
     */
    public static RecordDbHelper getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        int version = LoginKeyProvider.getVersion(context);
        instance = new RecordDbHelper(context, version);
        return instance;
    }

    /**
     * copies the bundled database into the database dir until it can be opened
     */
    private static void prepareDatabase(RecordDbHelper db, Context context) {
        // Each pass first tries to open the existing file. If that fails, the resource is copied
        // over the file and the helper's readable database is stored. The field changes only when
        // an open succeeds, so once it is non-null the next check ends the loop. A null from
        // getReadableDatabase exits the loop directly.
        while (!openExistingDatabase()) {
            try {
                InputStream stream = context.getClassLoader().getResourceAsStream(dbName);
                final String outFileName = dbDir + dbName;
                OutputStream output = new FileOutputStream(outFileName);
                byte buffer[] = new byte[2048];
                int length = 0;
                // The resource is copied in 2048-byte chunks until read returns no more bytes.
                while ((length = stream.read(buffer)) > 0)
                    output.write(buffer, 0, length);
                output.flush();
                output.close();
                stream.close();
            } catch (IOException e) {
            }
            database = db.getReadableDatabase();
            if (database == null) {
                break;
            }
        }
    }

    /**
     * query table
     */
    private static Cursor query(String table) {
        Cursor cursor = null;
        try {
            // Returns null if rawQuery throws. addMissingColumns uses this full select only to
            // read column names.
            cursor = database.rawQuery("select * from " + table, null);
        } catch (Exception e) {
        }
        return cursor;
    }

    /**
     * update record
     */
    public static void updateRecord(String table, String[] column, String[] value) {
        // With column {A,B} this builds "update T set  A=?1,B=?2 where _id=1" and binds value in
        // the same order. Only the row with _id 1 is ever changed.
        StringBuffer sb = new StringBuffer();

        sb.append("update ");
        sb.append(table);
        sb.append(" set  ");
        for (int i = 0; i < column.length; i++) {
            sb.append(column[i]);
            sb.append("=");
            sb.append("?" + (i + 1));

            if (i + 1 < column.length) {
                sb.append(",");
            }
        }
        sb.append(" where _id=1");
        database.execSQL(sb.toString(), value);
    }

    /**
     * add missing column
     */
    public static void addMissingColumns(String tableName, String[] columns, String[] types,
            Context context) {
        // Calling getInstance first makes sure the static database is open before it is queried.
        Log.d("test", "dbHelper======" + getInstance(context));
        Cursor cursor = query(tableName);
        Log.d("test", "cursor======" + cursor);
        String[] tableColumns = cursor.getColumnNames();
        cursor.close();
        // Each requested column that is not already in the table, compared without regard to case,
        // is added with the type at the same index.
        for (int i = 0; i < columns.length; i++) {
            String column = columns[i];
            String type = types[i];

            boolean isExist = false;
            for (String columnName : tableColumns) {
                // Once any existing name matches, the OR keeps the flag true.
                isExist |= column.equalsIgnoreCase(columnName);
            }
            if (!isExist) {
                StringBuffer sb = SqlBuilder.alterTableAddColumn(tableName, column, type);
                database.execSQL(sb.toString());
            }
        }
    }

    /**
     * On a first call with no directory, only the last directory level is created and no open is
     * tried. The result is then whether an earlier step has already set the field.
     */
    private static boolean openExistingDatabase() {
        // create database dir if not exist
        File dir = new File(dbDir);
        if (!dir.exists()) {
            dir.mkdir();
        } else {
            // open database if exist
            try {
                database = SQLiteDatabase.openDatabase(dbDir + RecordDbHelper.dbName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        return (database != null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The table name is single-quoted. Every column except the last gets its type from the same
     * index; the last is written with no type, so its entry in the type array is not read. IF NOT
     * EXISTS leaves an existing table as it is.
     */
    private static void createTable(String table, String[] tableCreateColumns,
            String[] tableCreateColumnTypes) {
        StringBuilder sql = new StringBuilder();
        sql.append(" CREATE TABLE IF NOT EXISTS '" + table + "'(");
        for (int i = 0; i < tableCreateColumns.length; i++) {
            if (i == tableCreateColumns.length - 1) {
                sql.append(tableCreateColumns[i] + ")");
            } else {
                sql.append(tableCreateColumns[i] + " " + tableCreateColumnTypes[i] + ",");
            }
        }
        database.execSQL(sql.toString());
    }

}
