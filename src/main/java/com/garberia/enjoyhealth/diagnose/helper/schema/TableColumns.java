/*
 * Holds per-table column-name lists and the database directory path. Full lists start with _id and
 * include CreatedDate and UpdatedDate. Insert lists leave out those three, which matches
 * SqlBuilder.insertInto adding the two dates itself. Several lists end with the first two
 * DbColumns.SYNC_COLUMNS entries. boColumnTypes lines up with boColumns index by index for table
 * creation.
 */
package com.garberia.enjoyhealth.diagnose.helper.schema;

import android.os.Environment;

import com.garberia.enjoyhealth.diagnose.columns.DbColumns;

public final class TableColumns {
    /**
     * DbPath
     */
    public static final String dataDir = Environment.getDataDirectory().getAbsolutePath()
            + "/data/com.garberia.enjoyhealth/databases/";

    public static final String[] itemColumns = { "_id", "CreatedDate",
            "UpdatedDate", "Name", "ItemOrder", "MemberId",
            DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] recordColumns = { "_id", "RecordDate", "Content",
            "CreatedDate", "UpdatedDate", "UserId", "Score", "Style",
            DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] recordInsertColumns = { "UserId", "RecordDate", "Content",
            "Score", "Style", DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] bloodPressureColumns = { "_id", "SBP", "DBP",
            "HeartRate", "RecordDate", "CreatedDate", "UpdatedDate",
            "UserId", DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] bloodPressureInsertColumns = { "SBP", "DBP", "HeartRate",
            "RecordDate", "UserId", DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] boColumns = { "_id", "BO", "HeartRate", "RecordDate",
            "CreatedDate", "UpdatedDate", "UserId", DbColumns.SYNC_COLUMNS[0],
            DbColumns.SYNC_COLUMNS[1] };

    /**
     * These nine types pair by position with the nine boColumns: _id is the integer primary key,
     * and the two sync columns are boolean.
     */
    public static final String[] boColumnTypes = { "integer primary key", "integer",
            "integer", "datetime", "datetime", "datetime",
            "integer", "boolean", "boolean" };

    public static final String[] boInsertColumns = { "BO", "HeartRate", "RecordDate", "UserId",
            DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] bloodGlucoseColumns = { "_id", "BG", "Duration",
            "RecordDate", "CreatedDate", "UpdatedDate", "UserId",
            DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] bloodGlucoseInsertColumns = { "BG", "Duration", "RecordDate",
            "UserId", DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1] };

    public static final String[] categoryColumns = { "_id", "Name", "Icon", "Source",
            "CreatedDate", "UpdatedDate" };

    public static final String[] memberItemColumns = { "_id", "Name", "ItemOrder",
            "MemberId", "CreatedDate", "UpdatedDate" };

    public static final String[] noteColumns = { "_id", "RecordDate", "Content",
            "CreatedDate", "UpdatedDate", "UserId" };

    /**
     * Unlike the other insert lists, this one has no sync columns.
     */
    public static final String[] noteInsertColumns = { "UserId", "RecordDate", "Content" };


}
