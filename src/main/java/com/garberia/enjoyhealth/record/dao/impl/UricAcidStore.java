/*
 * Holds uric acid readings per family member in the Medix_Pub_Sync_UA table of MultiScale.db, via
 * the db-package RecordDatabase. Each read fetches a cursor, converts its rows into UricAcid
 * objects and closes it before returning. Range views carry only date and value, and other reads
 * carry full rows. Deletion is a flag update on IsDeleted, and inserts and replacement are
 * instance calls on the same database object.
 */
package com.garberia.enjoyhealth.record.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.record.dao.UricAcidDao;
import com.garberia.util.entity.record.UricAcid;

import java.util.ArrayList;
import java.util.List;

/**
 * 尿酸 SQLite 数据存储
 */
public final class UricAcidStore implements UricAcidDao {

	com.garberia.enjoyhealth.record.db.RecordDatabase database = null;
	Context context;

	public UricAcidStore(Context context) {
		database = com.garberia.enjoyhealth.record.db.RecordDatabase.getInstance(context, "MultiScale.db");
		this.context = context;
	}

	String tableName = "Medix_Pub_Sync_UA";

	/**
	 * Converts the cursor's current row in place, reading UA as a float. All nine columns must be
	 * in the cursor, or getColumnIndexOrThrow throws IllegalArgumentException.
	 */
	private static UricAcid toUricAcid(Cursor cursor) {
		UricAcid ua = new UricAcid();
		ua.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		ua.setFamilyID(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
		ua.setUAID(cursor.getString(cursor.getColumnIndexOrThrow("UAID")));
		ua.setUA(cursor.getFloat(cursor.getColumnIndexOrThrow("UA")));
		ua.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
		ua.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
		ua.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
		ua.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
		ua.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
		return ua;
	}

	/**
	 * Only rangeDays values 0, 12, 84 and 365 select a query, and callers must pass one of these.
	 * familyId goes straight to the query.
	 */
	@Override
	public List listByFamilyAndRange(int rangeDays, int familyId) {
		List list = new ArrayList();
		Cursor cursor = null;
		// For example, rangeDays 0 selects queryRecentByFamily and 84 selects queryUricAcid84Days.
		if (rangeDays == 0)
			cursor = database.queryRecentByFamily(tableName, familyId);
		else if (rangeDays == 12)
			cursor = database.queryUricAcid12Days(tableName, familyId);
		else if (rangeDays == 84)
			cursor = database.queryUricAcid84Days(tableName, familyId);
		else if (rangeDays == 365)
			cursor = database.queryUricAcid12Months(tableName, familyId);
		// Each entry gets only RecordDate and UA. A row whose IsDeleted is not 0 is read but not
		// added.
		while (cursor.moveToNext()) {
			UricAcid ua = new UricAcid();
			ua.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
			ua.setUA(cursor.getFloat(cursor.getColumnIndexOrThrow("UA")));
			int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted"));
			if (isDeleted == 0)
				list.add(ua);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public List listByTable(String timestamp) {
		List list = new ArrayList();
		// The timestamp is passed through as given, and rows are returned whatever their IsDeleted
		// value.
		Cursor cursor = database.queryAfterTimestamp(tableName, timestamp);
		while (cursor.moveToNext()) {
			UricAcid ua = toUricAcid(cursor);
			list.add(ua);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public void save(UricAcid t) {
		database.insertUricAcid(t);
	}

	@Override
	public void saveAll(final List list) {
		List current = new ArrayList();
		Cursor cursor = database.queryAll(tableName);
		while (cursor.moveToNext()) {
			UricAcid h = toUricAcid(cursor);
			if (h.getIsDeleted() == 0)
				current.add(h);

		}
		if (cursor != null)
			cursor.close();
		// The list passed in is given whole to replaceUricAcidList.
		database.replaceUricAcidList(list);
	}

	@Override
	public void clearAll() {
		// Drops the table through deleteTable, unlike the clearTable call in the blood pressure
		// store.
		database.deleteTable(tableName);
	}

	@Override
	public void deleteById(int id) {
		// Marks the row whose _id equals id with IsDeleted 1, and the row stays stored.
		database.updateRecord(tableName, new String[] { "IsDeleted" }, new String[] {},
				new int[] { 1 }, new float[] {}, "_id", id);
	}

	/**
	 * The argument is matched against FamilyID. Soft-deleted rows are left out by the query.
	 */
	@Override
	public List listByFamilyId(int familyId) {
		List list = new ArrayList();
		Cursor cursor = database.queryAllByColumn(tableName, "FamilyID", familyId);
		while (cursor.moveToNext()) {
			UricAcid ua = toUricAcid(cursor);
			list.add(ua);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public UricAcid getLatest(int familyId) {
		UricAcid ua = null;

		// No IsDeleted check is made afterward, so a flagged newest row is still returned. Null is
		// returned only when the query yields no row.
		Cursor cursor = database.queryLatestRecord(tableName, "FamilyID", familyId);
		if (cursor.moveToNext()) {
			ua = toUricAcid(cursor);
		}
		if (cursor != null)
			cursor.close();
		return ua;
	}
}
