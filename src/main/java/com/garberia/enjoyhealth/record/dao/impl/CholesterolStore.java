/*
 * Keeps total cholesterol readings per family member in the Medix_Pub_Sync_TCH table of
 * MultiScale.db, through the RecordDatabase of the db package. Reads open a cursor, map rows to
 * Cholesterol objects and close the cursor. Full rows go through toCholesterol, while range views
 * carry only date and value. Deleting only sets IsDeleted to 1, and inserts and bulk replacement
 * are instance calls on the same database object.
 */
package com.garberia.enjoyhealth.record.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.record.dao.CholesterolDao;
import com.garberia.util.entity.record.Cholesterol;

import java.util.ArrayList;
import java.util.List;

/**
 * 血脂 SQLite 数据存储
 */
public final class CholesterolStore implements CholesterolDao {

	com.garberia.enjoyhealth.record.db.RecordDatabase database = null;
	Context context;

	public CholesterolStore(Context context) {
		database = com.garberia.enjoyhealth.record.db.RecordDatabase.getInstance(context, "MultiScale.db");
		this.context = context;
	}

	String tableName = "Medix_Pub_Sync_TCH";

	/**
	 * Maps the current row without moving the cursor, reading TCH as a float. All nine columns
	 * must be present or getColumnIndexOrThrow throws.
	 */
	private static Cholesterol toCholesterol(Cursor cursor) {
		Cholesterol tc = new Cholesterol();
		tc.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		tc.setFamilyID(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
		tc.setTCHID(cursor.getString(cursor.getColumnIndexOrThrow("TCHID")));
		tc.setTCH(cursor.getFloat(cursor.getColumnIndexOrThrow("TCH")));
		tc.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
		tc.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
		tc.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
		tc.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
		tc.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
		return tc;
	}

	/**
	 * Only rangeDays values 0, 12, 84 and 365 select a query. familyId goes to that query unchanged.
	 */
	@Override
	public List listByFamilyAndRange(int rangeDays, int familyId) {
		List list = new ArrayList();
		Cursor cursor = null;
		// For example, rangeDays 84 selects queryCholesterol84Days and 0 selects
		// queryRecentByFamily.
		if (rangeDays == 0)
			cursor = database.queryRecentByFamily(tableName, familyId);
		else if (rangeDays == 12)
			cursor = database.queryCholesterol12Days(tableName, familyId);
		else if (rangeDays == 84)
			cursor = database.queryCholesterol84Days(tableName, familyId);
		else if (rangeDays == 365)
			cursor = database.queryCholesterol12Months(tableName, familyId);

		// Only RecordDate and TCH are set on each entry. A row whose IsDeleted is not 0 is read
		// and then skipped.
		while (cursor.moveToNext()) {
			Cholesterol tc = new Cholesterol();
			tc.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
			tc.setTCH(cursor.getFloat(cursor.getColumnIndexOrThrow("TCH")));
			int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted"));
			if (isDeleted == 0)
				list.add(tc);
		}

		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public List listByTable(String timestamp) {
		List list = new ArrayList();
		// The timestamp string goes to the query unchanged, and no IsDeleted filter is applied
		// here.
		Cursor cursor = database.queryAfterTimestamp(tableName, timestamp);
		while (cursor.moveToNext()) {
			Cholesterol tc = toCholesterol(cursor);
			list.add(tc);
		}
		cursor.close();
		return list;
	}

	@Override
	public void save(Cholesterol t) {
		database.insertCholesterol(t);
	}

	@Override
	public void saveAll(final List list) {
		List current = new ArrayList();
		Cursor cursor = database.queryAll(tableName);
		while (cursor.moveToNext()) {
			Cholesterol h = toCholesterol(cursor);
			if (h.getIsDeleted() == 0)
				current.add(h);

		}
		if (cursor != null)
			cursor.close();
		// The caller's list is handed whole to replaceCholesterolList.
		database.replaceCholesterolList(list);

	}

	@Override
	public void clearAll() {
		// Clearing calls deleteTable, where the blood pressure store calls clearTable.
		database.deleteTable(tableName);
	}

	@Override
	public void deleteById(int id) {
		// Soft delete: IsDeleted becomes 1 on the row whose _id equals id, and the row itself is
		// kept.
		database.updateRecord(tableName, new String[] { "IsDeleted" },
				new String[] {}, new int[] { 1 }, new float[] {}, "_id", id);
	}

	/**
	 * The argument is matched against FamilyID. Soft-deleted rows are left out by the query.
	 */
	@Override
	public List listByFamilyId(int familyId) {
		List list = new ArrayList();

		Cursor cursor = database.queryAllByColumn(tableName, "FamilyID", familyId);
		while (cursor.moveToNext()) {
			Cholesterol tc = toCholesterol(cursor);
			list.add(tc);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public Cholesterol getLatest(int familyId) {
		Cholesterol tc = null;
		Cursor cursor = database.queryLatestRecord(tableName, "FamilyID", familyId);
		if (cursor.moveToNext()) {
			tc = toCholesterol(cursor);
		}
		// No IsDeleted check follows, so a soft-deleted newest row is returned as is. Null means
		// the query found no row.
		cursor.close();
		return tc;
	}
}
