/*
 * Builds column-name lists for tables: fixed base columns (_id and two dates), sync-state columns,
 * and one-value argument arrays of "true" or "false" strings. Two helpers put the base columns,
 * and optionally the sync columns, in front of a table's own names.
 */
package com.garberia.enjoyhealth.diagnose.columns;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public final class DbColumns {
  public static final String[] ID_AND_DATE_COLUMNS = { "_id", "CreatedDate",
      "UpdatedDate" };

  public static String[] SYNC_COLUMNS = { "IsSynchronous", "IsDelete" };

  public static final String DATABASE_PATH = Environment.getDataDirectory().getAbsolutePath()
      + "/data/com.garberia.enjoyhealth/databases/";

  public static String[] SYNC_DELETE_COLUMNS = { "IsSynchronous", "IsDelete", "Member_id" };

  public static String[] FALSE_PAIR = { String.valueOf(false), String.valueOf(false) };

  /**
   * These copy elements when the class is initialized, so they depend on SYNC_COLUMNS and
   * SYNC_DELETE_COLUMNS being declared above them.
   */
  public static String[] SYNC_COLUMN = { SYNC_COLUMNS[0] };
  public static String[] DELETE_COLUMN = { SYNC_COLUMNS[1] };
  public static String[] DELETE_MEMBER_COLUMNS = { SYNC_DELETE_COLUMNS[1], SYNC_DELETE_COLUMNS[2] };

  /**
   * Single-element arrays, the same length as SYNC_COLUMN and DELETE_COLUMN.
   */
  public static String SYNCED_TRUE[] = new String[] { String.valueOf(true) };
  public static String SYNCED_FALSE[] = new String[] { String.valueOf(false) };

  public static String DELETED_TRUE[] = new String[] { String.valueOf(true) };
  public static String DELETED_FALSE[] = new String[] { String.valueOf(false) };

  public static String[] withBaseColumns(final String[] columns) {
    final List<String> list = new ArrayList<String>();
    for (String col : ID_AND_DATE_COLUMNS) {
      list.add(col);
    }
    for (String col : columns) {
      list.add(col);
    }
    return list.toArray(new String[list.size()]);
  }

  /**
   * The order is base, then sync, then the given names; for {"Title"} the result is _id,
   * CreatedDate, UpdatedDate, IsSynchronous, IsDelete, Title.
   */
  public static String[] withBaseAndSyncColumns(final String[] columns) {
    final List<String> list = new ArrayList<String>();
    for (String col : ID_AND_DATE_COLUMNS) {
      list.add(col);
    }
    for (String col : SYNC_COLUMNS) {
      list.add(col);
    }
    for (String col : columns) {
      list.add(col);
    }
    return list.toArray(new String[list.size()]);
  }
}
