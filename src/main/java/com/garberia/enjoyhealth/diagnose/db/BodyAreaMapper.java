/*
 * Maps the current row of a body-area cursor onto a new BodyArea, reading each column by the name
 * at the matching position of DiagnoseColumns.BODY_AREA_COLUMNS, which are the aliases
 * DiagnoseDao.queryBodyAreas selects.
 */
package com.garberia.enjoyhealth.diagnose.db;

import android.database.Cursor;

import com.garberia.util.entity.diagnose.BodyArea;

/**
 * 身体部位数据库映射
 *
 */
public final class BodyAreaMapper {
    public static BodyArea toBodyArea(Cursor cursor) {
        BodyArea bodyArea = new BodyArea();
        // The cursor must already be on a row. index walks BODY_AREA_COLUMNS one step per setter,
        // so reordering that array or these lines swaps fields, and a missing column makes
        // getColumnIndexOrThrow throw IllegalArgumentException.
        int index = 0;
        String[] columns = DiagnoseColumns.BODY_AREA_COLUMNS;
        bodyArea.setNearby(cursor.getString(cursor.getColumnIndexOrThrow(columns[index++])));
        bodyArea.setHexColor(cursor.getString(cursor.getColumnIndexOrThrow(columns[index++])));
        bodyArea.setBa_id(cursor.getInt(cursor.getColumnIndexOrThrow(columns[index++])));
        bodyArea.setBa_Name(cursor.getString(cursor.getColumnIndexOrThrow(columns[index++])));
        bodyArea.setIsFront(cursor.getInt(cursor.getColumnIndexOrThrow(columns[index++])));
        bodyArea.setIsBack(cursor.getInt(cursor.getColumnIndexOrThrow(columns[index++])));
        return bodyArea;
    }

}
