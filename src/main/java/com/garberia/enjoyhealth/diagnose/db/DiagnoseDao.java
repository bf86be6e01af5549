/*
 * Provides data access for a prebuilt diagnosis database file. The first getInstance call runs the
 * constructor. It points dbDirectory at the app's database directory and tries to open the file
 * there read-write; if that fails, it copies the bundled file in and opens it through
 * SQLiteOpenHelper. Every query and update is a static method on the shared static database field,
 * so getInstance must run before any of them. SQL is built by string concatenation: some values
 * are bound as ? parameters, while table names, column names, ids and body-area id lists go in as
 * text. Methods returning a Cursor leave closing it to the caller.
 */
package com.garberia.enjoyhealth.diagnose.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.diagnose.Disease;
import com.garberia.util.net.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 诊断数据访问层
 *
 */
public final class DiagnoseDao extends SQLiteOpenHelper {
    /**
     * Starts as DiagnoseColumns.DB_DIRECTORY and is replaced in the constructor by the parent of
     * Context.getDatabasePath plus a trailing slash. openDatabaseFile and copyDatabaseFromAssets
     * both append dbFileName to it.
     */
    private static String dbDirectory = DiagnoseColumns.DB_DIRECTORY;

    private static String dbFileName = "MX_Diagnose.db";

    /**
     * Shared handle used by every static method. It is set by openDatabaseFile or, after a copy,
     * by getReadableDatabase, and stays null until the first getInstance.
     */
    private static SQLiteDatabase database;

    private DiagnoseDao(Context context) {
        super(context, dbFileName, null, 1);
        // The bundled file is copied to where SQLiteOpenHelper opens it (the app's database
        // directory, DB_DIRECTORY on a device).
        dbDirectory = context.getDatabasePath(dbFileName).getParent() + "/";
        //打开数据库文件
        boolean opened = openDatabaseFile();
        // Reached when the directory had to be created or the open failed. The copy goes to the
        // path SQLiteOpenHelper itself uses for dbFileName, so getReadableDatabase opens the
        // copied file. An IOException from the copy escapes the constructor.
        if (!opened) {
            // 拷贝数据库文件
            copyDatabaseFromAssets(context);
            // 打开数据库
            database = getReadableDatabase();
        }
    }

    /**
     * Does nothing; the tables come from the database file the constructor copies into place.
     */
    @Override
    // 创建数据库时回调
    public final void onCreate(SQLiteDatabase db) {

    }

    /**
     * 查询身体部位
     *
     * @return
     */
    public static Cursor queryBodyAreas() {
        // The aliases ba_id and ba_Name let BodyAreaMapper.toBodyArea read each row by the names
        // in BODY_AREA_COLUMNS. Grouping by ba_id gives one row per body area, in ascending id
        // order. SQL errors are not caught here.
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("select ");
        sqlBuffer.append("ba.Nearby,ba.HexColor,ba._id as ba_id,ba.Name as ba_Name,ba.IsFront,ba.IsBack ");
        sqlBuffer.append("from  MX_Diagnose_BodyArea ba  ");
        sqlBuffer.append("where 1=1   ");
        // 按部位分组
        sqlBuffer.append("group by ba_id ");
        sqlBuffer.append("order by ba_id asc");
        Cursor result = database.rawQuery(sqlBuffer.toString(), null);
        return result;
    }

    /**
     * ascending true keeps the default ascending order and false appends desc. A null orderColumn
     * leaves the order to SQLite. Any error returns null.
     */
    public static Cursor queryTableOrdered(String table, String orderColumn, boolean ascending) {
        Cursor result = null;
        try {
            StringBuilder sqlBuffer = new StringBuilder();
            sqlBuffer.append("select * from ");
            sqlBuffer.append(table);

            if (orderColumn != null) {
                // Example: table "T", orderColumn "Name" and ascending false give "select * from T
                // order by Name desc ".
                sqlBuffer.append(" order by " + orderColumn);
                if (!ascending) {
                    sqlBuffer.append(" desc ");
                }
            }
            result = database.rawQuery(sqlBuffer.toString(), null);

        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * 分页条件查询
     *
     * @param table 表名
     */
    public static Cursor queryPage(
            String table,
            String[] columns,
            String[] values,
            String orderColumn,
            int pageIndex, int pageSize) {
        Cursor result = null;
        try {
            // SqlBuilder.selectPage produces the SQL from a single-element order array and the
            // flag false. Any exception leaves the result null instead of being thrown.
            StringBuffer sqlBuffer = SqlBuilder.selectPage(table, columns, values, new String[]{orderColumn}, false, pageSize, pageIndex);
            result = database.rawQuery(sqlBuffer.toString(), null);

        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * 条件查询
     *
     * @param table   表名
     * @param columns 列名
     * @param values  值
     */
    public static Cursor queryFiltered(String table, String[] columns, String[] values,
                                       String orderColumn, boolean ascending) {
        // Each values[i] is bound as a ? parameter against columns[i]. The loop runs over
        // values.length, so columns needs at least that many entries, and a null value is bound as
        // the text "null". Example: columns {"Name"}, values {"flu"}, orderColumn "_id" and
        // ascending true give "select * from T where 1=1  and Name=? order by _id" with args
        // {"flu"}. Errors return null.
        Cursor result = null;
        try {
            StringBuilder sqlBuilder = new StringBuilder();
            List<String> args = new ArrayList<String>();
            sqlBuilder.append("select * from ");
            sqlBuilder.append(table);
            sqlBuilder.append(" where 1=1 ");
            for (int i = 0; i < values.length; i++) {
                sqlBuilder.append(" and ");
                sqlBuilder.append(columns[i]);
                sqlBuilder.append("=?");
                args.add(String.valueOf(values[i]));
            }
            StringBuilder buffer = sqlBuilder.append(" order by " + orderColumn);
            // ascending false appends " desc ", and ascending true keeps ascending order.
            if (!ascending) {
                buffer.append(" desc ");
            }
            String sql = buffer.toString();
            result = database.rawQuery(sql, args.toArray(new String[args.size()]));

        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * 查询一个疾病
     *
     * @param table   表名
     * @param columns 列名
     * @param values  值
     */
    public static Disease queryDisease(String table, String[] columns, String[] values) {
        // Uses the same filter as queryFiltered but orders by the constant null, which imposes no
        // order, and maps only the first matching row.
        Disease result = null;
        try {
            StringBuilder sqlBuilder = new StringBuilder();
            List<String> args = new ArrayList<String>();
            sqlBuilder.append("select * from ");
            sqlBuilder.append(table);
            sqlBuilder.append(" where 1=1 ");
            for (int i = 0; i < values.length; i++) {
                sqlBuilder.append(" and ");
                sqlBuilder.append(columns[i]);
                sqlBuilder.append("=?");
                args.add(String.valueOf(values[i]));
            }
            StringBuilder buffer = sqlBuilder.append(" order by " + null);
            buffer.append(" desc ");
            String sql = buffer.toString();
            Cursor cursor = database.rawQuery(sql, args.toArray(new String[args.size()]));

            if (cursor != null) {
                try {
                // Reads each column by the name at that index of DISEASE_DB_COLUMNS. For a missing
                // column getColumnIndex returns -1, and any exception from the read is caught
                // below and turns the whole result into null.
                if (cursor.moveToFirst()) {
                    result = new Disease();
                    String[] columnNames = DiagnoseColumns.DISEASE_DB_COLUMNS;
                    result.setPathogeny(cursor.getString(cursor.getColumnIndex(columnNames[0])));
                    result.setUpdatedDate(cursor.getString(cursor.getColumnIndex(columnNames[1])));
                    result.setCreatedDate(cursor.getString(cursor.getColumnIndex(columnNames[2])));
                    result.setTreatment(cursor.getString(cursor.getColumnIndex(columnNames[3])));
                    result.setComplication(cursor.getString(cursor.getColumnIndex(columnNames[4])));
                    result.setProphylaxis(cursor.getString(cursor.getColumnIndex(columnNames[5])));
                    result.set_id(cursor.getInt(cursor.getColumnIndex(columnNames[6])));
                    result.setExamination(cursor.getString(cursor.getColumnIndex(columnNames[7])));
                    result.setSymptom(cursor.getString(cursor.getColumnIndex(columnNames[8])));
                    result.setDescription(cursor.getString(cursor.getColumnIndex(columnNames[9])));
                    result.setIsAdult(cursor.getInt(cursor.getColumnIndex(columnNames[10])));
                    result.setIsPeds(cursor.getInt(cursor.getColumnIndex(columnNames[11])));
                    result.setIsCommon(cursor.getInt(cursor.getColumnIndex(columnNames[12])));
                    result.setKeyword(cursor.getString(cursor.getColumnIndex(columnNames[13])));
                    result.setName(cursor.getString(cursor.getColumnIndex(columnNames[14])));
                    result.setDifferentiation(cursor.getString(cursor.getColumnIndex(columnNames[15])));
                    result.setDepartment(cursor.getString(cursor.getColumnIndex(columnNames[16])));
                }
                } finally {
                // Closed whether or not mapping succeeds, before the outer catch sees any
                // exception.
                cursor.close();
                }
            }


        } catch (Exception ex) {
            // Any failure returns null, the same as when no row matches, so callers cannot tell
            // the two apart.
            result = null;
        }
        return result;
    }


    /**
     * 查询主诉
     *
     * @param isMale   是否为男
     * @param bodyIds 身体部位
     */
    public static Cursor queryChiefComplaints(
            boolean isMale,
            String bodyIds
    ) {
        // bodyIds is a comma-separated id list pasted as text into both the IN clause and the CASE
        // from buildOrderCase. Rows are limited to the chosen sex through IsMale or IsFemale,
        // ordered by the position of their body area in bodyIds and then by ViewNum descending.
        // Example: "3,1" gives "in (3,1)" and lists area 3's complaints before area 1's.
        StringBuffer sqlBuffer = new StringBuffer();
        // 多表查询
        sqlBuffer.append("select ");
        // 部位
        sqlBuffer.append("ba._id as ba_id,ba.Name as ba_Name, ");
        // 部位-主诉
        sqlBuffer.append("bc.BodyAreaId,bc.ChiefComplaintId,bc.IsMale,bc.IsFemale,bc.IsCommon,  ");
        // 主诉
        sqlBuffer.append("cc._id as cc_id,cc.Name  as cc_Name,Description,Pathogeny,Examination,Differentiation,Treatment  ");
        // 从身体部位开始
        sqlBuffer.append("from  MX_Diagnose_BodyArea ba  ");
        // 连接到部位-主诉
        sqlBuffer.append("join  MX_Diagnose_BodyArea_ChiefComplaint bc  ");
        // 连接到主诉
        sqlBuffer.append("join  MX_Diagnose_ChiefComplaint cc  ");
        // 连接条件
        sqlBuffer.append("on 1=1  ");
        // 身体部位
        sqlBuffer.append("and ba_id=bc.BodyAreaId ");
        // 部位-主诉
        sqlBuffer.append("and bc.ChiefComplaintId=cc_id  ");
        sqlBuffer.append("where 1=1   ");
        // 添加条件
        // 部位
        sqlBuffer.append("and bc.BodyAreaId in (" + bodyIds + ")");

        if (isMale) {
            // 只显示男的
            sqlBuffer.append("and bc.IsMale=1 ");
        } else {
            // 只显示女的
            sqlBuffer.append("and bc.IsFemale=1 ");
        }
        // 按部位顺序排序
        StringBuffer orderByBuffer = sqlBuffer.
                append("order by " + buildOrderCase("bc.BodyAreaId", bodyIds) + ",ViewNum desc");
        String s = orderByBuffer.toString();
        Cursor result = database.rawQuery(s, null);
        return result;
    }

    /**
     * 实例
     */
    private static DiagnoseDao instance;

    /**
     * Creates the DAO once and returns that object on later calls. The constructor is what opens
     * the shared database, so this call must come before any static query method.
     */
    public static DiagnoseDao getInstance(Context ctx) {
        DiagnoseDao result;
        if (instance != null) {
            result = instance;
        } else {
            result = new DiagnoseDao(ctx);
            instance = result;
        }
        return result;
    }

    /**
     * 分页查询疾病列表
     *
     * @param table     表名
     * @param orderBy   按orderBy排序
     * @param pageIndex 当前页码
     * @param pageSize  每页的大小
     * @return
     */
    public static List listDiseases(String table, String orderBy, int pageIndex, int pageSize) {
        // Maps only _id, Name, IsAdult and IsPeds of each page row; other Disease fields keep
        // their defaults. Exceptions are swallowed, so a failure returns the rows added before it,
        // possibly none.
        List result = new ArrayList();

        try {
            StringBuffer buffer = SqlBuilder.selectPage(table, null, null, new String[]{orderBy}, false, pageSize, pageIndex);
            Cursor cursor = database.rawQuery(buffer.toString(), null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Disease row = new Disease();
                    row.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    row.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                    row.setIsAdult(cursor.getInt(cursor.getColumnIndexOrThrow("IsAdult")));
                    row.setIsPeds(cursor.getInt(cursor.getColumnIndexOrThrow("IsPeds")));
                    result.add(row);
                }
                cursor.close();
            }
        } catch (Exception ex) {

        }


        return result;
    }

    /**
     * UpdatedDate is bound as ?1 to the text DateUtil.formatDate(null) returns, while id is
     * written into the where clause as a number.
     */
    public static void updateUpdatedDate(String table, int id) {
        String now = DateUtil.formatDate(null);
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("update ");
        sqlBuffer.append(table);
        sqlBuffer.append(" set ");
        sqlBuffer.append(" UpdatedDate=?1 ");
        sqlBuffer.append(" where _id=" + id);

        database.execSQL(sqlBuffer.toString(),
                new String[]{now});


    }

    /**
     * 按词删除记录
     */
    public static void deleteByWord(String table, String word) {

        // Deletes every row whose Word column equals word, bound as ?1. A table without a Word
        // column makes execSQL throw SQLException.
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("delete from ");
        sqlBuffer.append(table);
        sqlBuffer.append(" where Word=?1");

        database.execSQL(sqlBuffer.toString(), new String[]{word});
    }


    /**
     * 删除列表
     */
    public static void deleteById(String table, boolean all, int id) {

        // With all true the statement is "delete from T where 1=1 ", which removes every row and
        // ignores id. Otherwise only the row whose _id equals id is removed, with id bound as ?1.
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("delete from ");
        sqlBuffer.append(table);
        sqlBuffer.append(" where 1=1 ");
        if (!all) {
            sqlBuffer.append(" and _id=?1");
            database.execSQL(sqlBuffer.toString(), new Integer[]{Integer.valueOf(id)});
        } else {
            database.execSQL(sqlBuffer.toString());
        }


    }

    /**
     * CreatedDate and UpdatedDate take ?1 and ?2, both bound to the same timestamp, and the
     * caller's values follow from ?3. Example: columns {"Name","Word"} and values {"a","b"} give
     * "insert into T (CreatedDate,UpdatedDate,Name,Word) values(?1,?2,?3,?4) " with args {now,
     * now, "a", "b"}. columns and values must have the same length.
     */
    public static void insertRow(String table, String[] columns, String[] values) {
        String now = DateUtil.formatDate(null);
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("insert into ");
        sqlBuffer.append(table + " ");
        sqlBuffer.append("(");
        sqlBuffer.append("CreatedDate,UpdatedDate,");
        for (int i = 0; i < columns.length; i++) {
            sqlBuffer.append(columns[i]);
            if (i + 1 < columns.length) {
                sqlBuffer.append(",");
            }
        }
        sqlBuffer.append(") ");

        sqlBuffer.append("values(");

        sqlBuffer.append("?1,?2,");
        for (int i = 3; i < values.length + 3; i++) {
            sqlBuffer.append("?" + i);
            if (i < values.length + 2) {
                sqlBuffer.append(",");
            }
        }
        sqlBuffer.append(") ");

        String sql = sqlBuffer.toString();
        List list = new ArrayList();
        list.add(now);
        list.add(now);
        for (String value : values) {
            list.add(value);
        }
        String[] args = (String[]) list.toArray(new String[list.size()]);
        database.execSQL(sql, args);
    }

    /**
     * columns[i] is set to placeholder ?(i+1), and values fills those in order, so both arrays
     * need equal length; id goes into the where clause as a literal. Example: columns
     * {"Name","Keyword"} and id 7 give "update T set Name=?1,Keyword=?2 where _id=7".
     */
    public static void updateRow(String table, String[] columns, String[] values, int id) {
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("update ");
        sqlBuffer.append(table);
        sqlBuffer.append(" set ");
        for (int i = 0; i < columns.length; i++) {
            sqlBuffer.append(columns[i]);
            sqlBuffer.append("=");
            sqlBuffer.append("?" + (i + 1));
            if (i + 1 < columns.length) {
                sqlBuffer.append(",");
            }
        }
        sqlBuffer.append(" where _id=" + id);
        database.execSQL(sqlBuffer.toString(),
                values);
    }

    /**
     * 先查询表，再添加表中没有的列
     * @param table
     * @param columns
     * @param columnTypes
     * @param context
     */
    public static void addMissingColumnsFromDb(
            String table,
            String[] columns,
            String[] columnTypes,
            Context context
    ) {
        // getInstance runs first so the shared database is open. The current column names come
        // from an unordered select *, whose cursor is closed before any ALTER runs.
        getInstance(context);
        Cursor cursor = queryTableOrdered(table, null, false);
        String[] oldColumns = cursor.getColumnNames();
        cursor.close();
        String newColumn = "";
        String newColumnType = "";
        boolean match = false;
        for (int i = 0; i < columns.length; i++) {
            newColumn = columns[i];
            newColumnType = columnTypes[i];
            match = false;
            for (String oldColunm : oldColumns) {
                // Names are compared ignoring case, as in DbHelper.addMissingColumns;
                // columnTypes[i] supplies the type for columns[i].
                match |= newColumn.equalsIgnoreCase(oldColunm);
            }
            if (!match) {
                // 添加列
                StringBuffer buffer = SqlBuilder.alterTableAddColumn(table,
                        newColumn, newColumnType);
                database.execSQL(buffer.toString());
            }
        }
    }

    /**
     * The first textValues.length columns are bound as strings, and the rest take numbers written
     * into the SQL. For example, columns {"Name","IsAdult","IsPeds"}, textValues {"x"} and intValues
     * {1,0} give "Name=?,IsAdult=1,IsPeds=0". intValues needs columns.length - textValues.length
     * entries.
     */
    public static void updateRowMixed(String table, String[] columns,
                                      String[] textValues, int[] intValues, int id) {
        StringBuffer sqlBuffer = new StringBuffer();
        List<Object> args = new ArrayList<Object>();
        sqlBuffer.append("update ");
        sqlBuffer.append(table);
        sqlBuffer.append(" set ");
        for (int i = 0; i < columns.length; i++) {
            sqlBuffer.append(columns[i]);
            sqlBuffer.append("=");
            if (textValues.length > i) {
                sqlBuffer.append("?");
                args.add(textValues[i]);
            } else {
                sqlBuffer.append(Integer.toString(intValues[i - textValues.length]));
            }
            if (i + 1 < columns.length) {
                sqlBuffer.append(",");
            }
        }
        sqlBuffer.append(" where _id=" + id);
        // Only the text values were added to args, in column order, so they line up with the ?
        // markers; the numbers are already part of the SQL.
        database.execSQL(sqlBuffer.toString(), args.toArray());
    }

    /**
     * 按给定的值顺序生成排序条件
     *
     * @param column
     * @param values
     * @return
     */
    private static String buildOrderCase(String column, String values) {
        // Returns the bare column when values holds a single item. Otherwise it builds a CASE that
        // ranks each listed value by its 1-based position. Example: column "bc.BodyAreaId" and
        // values "3,1" give " case bc.BodyAreaId  when 3 then 1 when 1 then 2 else 1 end ", so
        // area 3 sorts before area 1.
        String[] items = values.split(",");
        String result = column;
        if (items.length > 1) {
            StringBuilder sqlBuffer = new StringBuilder();
            sqlBuffer.append(" case " + column + " ");
            for (int i = 0; i < items.length; i++) {
                if (i < items.length - 1) {
                    sqlBuffer.append(" when " + items[i] + " then " + (i + 1));
                } else {
                    sqlBuffer.append(" when " + items[i] + " then " + (i + 1));
                    sqlBuffer.append(" else " + items[i] + " end ");
                }

            }
            result = sqlBuffer.toString();
        }
        return result;
    }

    /**
     * 拷贝数据库文件
     *
     * @param context
     */
    private static void copyDatabaseFromAssets(Context context) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Reads the resource named dbFileName from the class loader and writes it into
            // DB_DIRECTORY in 2048-byte chunks. An IOException deletes the partial file and is thrown.
            inputStream = context.getClassLoader().getResourceAsStream(dbFileName);
            String dbPath = dbDirectory + dbFileName;
            outputStream = new FileOutputStream(dbPath);
            byte[] bytes = new byte[2048];
            int len = 0;
            while ((len = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException ex) {
            // The exception returned by discardPartialCopy is thrown, so the constructor stops
            // before getReadableDatabase.
            throw StreamUtil.discardPartialCopy(outputStream, dbDirectory + dbFileName, ex);
        } finally {
            // These closes cover the paths where an exception skipped the explicit closes above;
            // on success both streams are already closed.
            StreamUtil.closeQuietly(outputStream);
            StreamUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Returns true whenever the static database field is non-null, including a handle left from an
     * earlier call. If the directory is missing it is only created and no open is tried, so a
     * fresh install returns false and leads to the copy. An open failure is printed and also
     * returns false.
     */
    private static boolean openDatabaseFile() {
        boolean result = false;
        File file = new File(dbDirectory);
        // 判断数据库目录是否存在
        if (!file.exists()) {
            // 没有则创建目录
            file.mkdir();
        } else {
            try {
                database = SQLiteDatabase.openDatabase(dbDirectory
                        + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                System.out.println(e.getMessage());
            }

        }

        if (database != null) {
            result = true;
        }
        return result;
    }

    /**
     * 存在记录
     *
     * @param cursor
     * @return
     */
    public static boolean hasRows(Cursor cursor) {
        // True only for a non-null cursor with at least one row; the cursor is neither moved nor
        // closed.
        return (cursor != null && cursor.getCount() > 0);
    }

    /**
     * Does nothing, so a version change never alters the copied database.
     */
    @Override
    // 版本更新
    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
                                int newVersion) {

    }

    /**
     * Reads the column literally named count(*), so the SQL from SqlBuilder.countWhere must select
     * count(*) without an alias. Any error, or no row, gives 0.
     */
    public static int countRows(String table, String[] column, String[] value) {
        int result = 0;
        try {
            StringBuffer sqlBuffer = SqlBuilder.countWhere(table, column, value);
            Cursor cursor = database.rawQuery(sqlBuffer.toString(), null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getInt(cursor.getColumnIndexOrThrow("count(*)"));
                }

                cursor.close();
            }
        } catch (Exception ex) {

        }

        return result;
    }
}
