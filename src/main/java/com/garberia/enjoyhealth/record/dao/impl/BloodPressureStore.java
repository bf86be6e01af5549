/*
 * Reads and writes family members' blood pressure records in WG_Record_BP. Each read asks the
 * shared RecordDatabase for a cursor, maps its rows to RecordBP objects and closes it before
 * returning. Deleting only sets IsDeleted, so readers rely on the query or test that flag
 * themselves. Inserts and bulk replacement go through static RecordDatabase methods, not the
 * instance held here.
 */
package com.garberia.enjoyhealth.record.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.record.dao.BloodPressureDao;
import com.garberia.util.entity.record.RecordBP;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压 SQLite 数据存储
 */
public final class BloodPressureStore implements BloodPressureDao {

	/**
	 * Blood pressure is kept in wg.db through the db2 RecordDatabase, while the other record
	 * stores use MultiScale.db.
	 */
	com.garberia.enjoyhealth.record.db2.RecordDatabase database = null;
	Context context;

	public BloodPressureStore(Context context) {
		// The instance returned for "wg.db" is kept and used by every query, update and clear in
		// this class.
		database = com.garberia.enjoyhealth.record.db2.RecordDatabase.getInstance(context, "wg.db");
		this.context = context;
	}

	/**
	 * Queries, the soft delete and clearAll name this table. save and saveAll pass no table, so
	 * RecordDatabase decides where they write.
	 */
	String tableName = "WG_Record_BP";

	/**
	 * Maps the row the cursor is on now and does not move it. getColumnIndexOrThrow throws
	 * IllegalArgumentException if any of the eleven columns is missing, so only full-row cursors
	 * belong here.
	 */
	private static RecordBP toBloodPressure(Cursor cursor) {
		RecordBP bp = new RecordBP();
		bp.setBpId(cursor.getString(cursor.getColumnIndexOrThrow("BPID")));
		bp.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
		bp.setDbp(cursor.getInt(cursor.getColumnIndexOrThrow("DBP")));
		bp.setFamilyId(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
		bp.setHr(cursor.getInt(cursor.getColumnIndexOrThrow("HR")));
		bp.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		bp.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
		bp.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
		bp.setSbp(cursor.getInt(cursor.getColumnIndexOrThrow("SBP")));
		bp.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
		bp.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
		return bp;
	}

	/**
	 * Soft-deleted rows are left out by the query.
	 */
	@Override
	public List listByFamilyId(int id) {
		List list = new ArrayList();
		Cursor cursor = database.queryByColumn(tableName, "FamilyID", id);
		while (cursor.moveToNext()) {
			RecordBP bp = toBloodPressure(cursor);
			list.add(bp);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	/**
	 * Only rangeDays values 0, 12, 84 and 365 select a query, so callers must pass one of them.
	 */
	@Override
	public List listByFamilyAndRange(int rangeDays, int familyId) {
		List list = new ArrayList();
		Cursor cursor = null;
		// For example, rangeDays 12 selects queryLast12DaysAverages and 0 selects
		// queryLast13Records.
		if (rangeDays == 0)
			cursor = database.queryLast13Records(tableName, familyId);
		else if (rangeDays == 12)
			cursor = database.queryLast12DaysAverages(tableName, familyId);
		else if (rangeDays == 84)
			cursor = database.queryRecentDailyAverages(tableName, familyId);
		else if (rangeDays == 365)
			cursor = database.queryDailyAverages(tableName, familyId);

		// Only RecordDate, DBP, SBP and HR are filled, and the other fields keep RecordBP's
		// defaults. A row with IsDeleted 1 is read and then dropped.
		while (cursor.moveToNext()) {
			RecordBP bp = new RecordBP();
			bp.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
			bp.setDbp(cursor.getInt(cursor.getColumnIndexOrThrow("DBP")));
			bp.setSbp(cursor.getInt(cursor.getColumnIndexOrThrow("SBP")));
			bp.setHr(cursor.getInt(cursor.getColumnIndexOrThrow("HR")));
			int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted"));
			if (isDeleted == 0)
				list.add(bp);
		}

		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public List listByTable(String timestamp) {
		List list = new ArrayList();
		// This method makes no IsDeleted check of its own, so rows come back with whatever flag
		// they carry.
		Cursor cursor = database.queryAfterTimestamp(tableName, timestamp);
		while (cursor.moveToNext()) {
			RecordBP tc = toBloodPressure(cursor);
			list.add(tc);
		}
		if (cursor!=null)
			cursor.close();
		return list;
	}

	@Override
	public void clearAll() {
		database.clearTable(tableName);
	}

	@Override
	public void save(RecordBP b) {
		// This is a static call on the db2 RecordDatabase, not a call through the database field.
		com.garberia.enjoyhealth.record.db2.RecordDatabase.insertBloodPressure(b);
	}

	@Override
	public void saveAll(final List list) {
		com.garberia.enjoyhealth.record.db2.RecordDatabase.replaceBloodPressures(list);
	}

	@Override
	public void deleteById(int id) {
		// Sets IsDeleted to 1 on the row whose _id equals id, and the row stays in the table. The
		// name array and the int array line up by position, and the string and float arrays are
		// empty.
		database.updateRecord(tableName, new String[] { "IsDeleted" }, new String[] {},	new int[] { 1 }, new float[] {}, "_id", id);
	}

	@Override
	public RecordBP getLatest(int familyId) {
		RecordBP bp = null;
		Cursor cursor = database.queryLatestByColumn(tableName, "FamilyID", familyId);
		if (cursor.moveToNext()) {
			bp = toBloodPressure(cursor);
		}
		if (cursor != null)
			cursor.close();
		// Returns null both when the family has no row and when its newest row is soft-deleted. It
		// does not look further back for a live record.
		if (bp != null && bp.getIsDeleted() == 0)
			return bp;
		return null;
	}

}
