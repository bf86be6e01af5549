/*
 * Stores blood glucose readings per family member in the Medix_Pub_Sync_GLU table of
 * MultiScale.db. Every read takes a cursor from the db-package RecordDatabase, maps each row to a
 * Glucose object and closes the cursor. Besides the value, each reading carries a During code.
 * Removal sets IsDeleted to 1 instead of deleting the row, and writes are instance calls on the
 * same database object.
 */
package com.garberia.enjoyhealth.record.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.record.dao.GlucoseDao;
import com.garberia.util.entity.record.Glucose;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖 SQLite 数据存储
 */
public final class GlucoseStore implements GlucoseDao {

	com.garberia.enjoyhealth.record.db.RecordDatabase database = null;
	Context context;

	public GlucoseStore(Context context) {
		database = com.garberia.enjoyhealth.record.db.RecordDatabase.getInstance(context, "MultiScale.db");
		this.context = context;
	}

	String tableName = "Medix_Pub_Sync_GLU";

	/**
	 * Works on the row the cursor currently points at without advancing it. GLU is read as a float
	 * and During as an int, and any of the ten columns missing makes getColumnIndexOrThrow throw.
	 */
	private static Glucose toGlucose(Cursor cursor) {
		Glucose g = new Glucose();
		g.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		g.setFamilyID(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
		g.setGluID(cursor.getString(cursor.getColumnIndexOrThrow("GLUID")));
		g.setGlu(cursor.getFloat(cursor.getColumnIndexOrThrow("GLU")));
		g.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
		g.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
		g.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
		g.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
		g.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
		g.setDuring(cursor.getInt(cursor.getColumnIndexOrThrow("During")));
		return g;
	}

	/**
	 * The argument is matched against FamilyID. Soft-deleted rows are left out by the query.
	 */
	@Override
	public List listByFamilyId(int familyId) {
		List list = new ArrayList();

		Cursor cursor = database.queryAllByColumn(tableName, "FamilyID", familyId);
		while (cursor.moveToNext()) {
			Glucose g = toGlucose(cursor);
			list.add(g);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	/**
	 * Only rangeDays values 0, 12, 84 and 365 select a query, so callers must pass one of them. familyId
	 * goes to that query unchanged.
	 */
	public List listByPeriod(int rangeDays, int familyId) {
		List list = new ArrayList();
		Cursor cursor = null;

		// For example, rangeDays 12 selects queryGlucose12Days and 365 selects
		// queryGlucose12Months.
		if (rangeDays == 0)
			cursor = database.queryRecentByFamily(tableName, familyId);
		else if (rangeDays == 12)
			cursor = database.queryGlucose12Days(tableName, familyId);
		else if (rangeDays == 84)
			cursor = database.queryGlucose84Days(tableName, familyId);
		else if (rangeDays == 365)
			cursor = database.queryGlucose12Months(tableName, familyId);

		// Range entries hold only RecordDate, GLU and During. Rows flagged IsDeleted other than 0
		// are dropped here after being read.
		while (cursor.moveToNext()) {
			Glucose g = new Glucose();
			g.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
			g.setGlu(cursor.getFloat(cursor.getColumnIndexOrThrow("GLU")));
			g.setDuring(cursor.getInt(cursor.getColumnIndexOrThrow("During")));
			int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted"));
			if (isDeleted == 0)
				list.add(g);
		}

		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public List listByTable(String timestamp) {
		List list = new ArrayList();
		// Rows are mapped in full with no IsDeleted test, so flagged rows are returned along with
		// the rest.
		Cursor cursor = database.queryAfterTimestamp(tableName, timestamp);
		while (cursor.moveToNext()) {
			Glucose g = toGlucose(cursor);
			list.add(g);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public void save(Glucose glucose) {
		database.insertGlucose(glucose);
	}

	@Override
	public void saveAll(final List list) {
		List current = new ArrayList();
		Cursor cursor = database.queryAll(tableName);
		while (cursor.moveToNext()) {
			Glucose gh = toGlucose(cursor);
			if (gh.getIsDeleted() == 0)
				current.add(gh);

		}
		if (cursor != null)
			cursor.close();
		// The caller's list goes whole to replaceGlucoseList.
		database.replaceGlucoseList(list);
	}

	@Override
	public void clearAll() {
		// deleteTable is used here, where the blood pressure store uses clearTable.
		database.deleteTable(tableName);
	}

	@Override
	public Glucose getLatest(int familyId) {
		Glucose g = null;
		// The newest row is returned even if its IsDeleted is 1. Null only means no row came back.
		Cursor cursor = database.queryLatestRecord(tableName, "FamilyID", familyId);
		if (cursor.moveToNext()) {
			g = toGlucose(cursor);
		}
		if (cursor != null)
			cursor.close();
		return g;
	}

	public void markDeleted(int id) {
		// Sets IsDeleted to 1 on the row whose _id matches, leaving the row in the table for later
		// reads to filter.
		database.updateRecord(tableName, new String[] { "IsDeleted" }, new String[] {},
				new int[] { 1 }, new float[] {}, "_id", id);
	}

}
