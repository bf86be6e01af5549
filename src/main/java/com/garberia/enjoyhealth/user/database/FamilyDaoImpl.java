/*
 * Implements FamilyDao on the Family table through DatabaseHelper's static helpers. The
 * constructor obtains the singleton for MX_Family.db, and that is what opens the shared handle, so
 * an instance must exist before any helper runs. Reads turn each row into a Family with
 * readFamily, and writes pass Family fields straight into SQL.
 */
package com.garberia.enjoyhealth.user.database;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.entity.user.Family;

import java.util.ArrayList;
import java.util.List;

public final class FamilyDaoImpl implements FamilyDao {
	String tableName = "Family";

	/**
	 * Holds the singleton; every method below calls DatabaseHelper statically instead.
	 */
	DatabaseHelper helper = null;

	Context context;

	public FamilyDaoImpl(Context applicationContext) {
		this.helper = DatabaseHelper.getInstance(applicationContext, "MX_Family.db");
		this.context = applicationContext;
	}

	/**
	 * Removes by the local _id column, the same key update uses, while getById looks up FamilyID.
	 */
	public final void deleteById(int id) {
		DatabaseHelper.deleteByIntValue(tableName, "_id", id);
	}

	@Override
	public final void deleteAll() {
		DatabaseHelper.deleteAll(tableName);
	}

	@Override
	public final void replaceAll(List families) {
		// Runs as one transaction, unlike calling deleteAll and then insertAll.
		DatabaseHelper.replaceFamilies(tableName, families);
	}

	@Override
	public final Family getById(int id) {
		// Matches the FamilyID column; only the first matching row is read, and null is returned
		// when none matches.
		Cursor cursor = DatabaseHelper.queryByIntValue(tableName, "FamilyID", id);
		Family family = null;
		if (cursor.moveToNext()) {
			family = readFamily(cursor);
		}
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		return family;
	}

	@Override
	public final void insert(Family family) {
		DatabaseHelper.insertFamily(family);
	}

	@Override
	public final void insertAll(List families) {
		// Each insert commits on its own, so a failure midway leaves the earlier rows in place.
		for (int i = 0; i < families.size(); i++) {
			Family family = (Family) families.get(i);
			DatabaseHelper.insertFamily(family);
		}
	}

	@Override
	public final List getAll() {
		// An empty table gives an empty list, not null.
		List families = new ArrayList();
		Cursor cursor = DatabaseHelper.queryAll(tableName);
		while (cursor.moveToNext()) {
			Family family = readFamily(cursor);
			families.add(family);
		}
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		return families;
	}

	@Override
	public final List getByName(String name) {
		List families = new ArrayList();
		// Substring match on Name, capped at 1000 rows by queryByLike.
		Cursor cursor = DatabaseHelper.queryByLike(tableName, "Name", name);
		while (cursor.moveToNext()) {
			Family family = readFamily(cursor);
			families.add(family);
		}
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		return families;
	}

	@Override
	public final void update(Family family) {
		// The arrays feed updateRow by position: names lists the five string columns, then Gender,
		// then the four float columns, in the same order as the value arrays.
		String[] valueStrings = { family.getBirthday(), family.getName(), family.getRealName(), family.getAvatar(), family.getPhone() };
		String[] names = { "Birthday", "Name", "RealName", "Avatar", "Phone", "Gender", "Height", "Hipline", "Waistline", "Weight" };

		int[] value_int = { family.getGender() };
		float[] value_float = { family.getHeight(), family.getHipline(), family.getWaistline(), family.getWeight() };

		// Keys by getId, the local _id that readFamily fills, so a Family built elsewhere must
		// carry that id to reach a row.
		DatabaseHelper.updateRow(tableName, names, valueStrings, value_int, value_float, "_id", family.getId());
	}

	/**
	 * Looks up every column by name, so the table's column order does not matter here.
	 * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, such as
	 * Phone in a file onUpgrade has not reached.
	 */
	private static Family readFamily(Cursor cursor) {
		Family model = new Family();

		int index_familyId = cursor.getColumnIndexOrThrow("FamilyID");
		int index_birthday = cursor.getColumnIndexOrThrow("Birthday");
		int index_createdDate = cursor.getColumnIndexOrThrow("CreatedDate");
		int index_gender = cursor.getColumnIndexOrThrow("Gender");
		int index_height = cursor.getColumnIndexOrThrow("Height");
		int index_hipline = cursor.getColumnIndexOrThrow("Hipline");
		int index_id = cursor.getColumnIndexOrThrow("_id");
		int index_memberId = cursor.getColumnIndexOrThrow("MemberID");
		int index_name = cursor.getColumnIndexOrThrow("Name");
		int index_realName = cursor.getColumnIndexOrThrow("RealName");
		int index_updatedDate = cursor.getColumnIndexOrThrow("UpdatedDate");
		int index_waistline = cursor.getColumnIndexOrThrow("Waistline");
		int index_weight = cursor.getColumnIndexOrThrow("Weight");
		int index_avatar = cursor.getColumnIndexOrThrow("Avatar");
		int index_phone = cursor.getColumnIndexOrThrow("Phone");

		model.setFamilyId(cursor.getInt(index_familyId));
		model.setBirthday(cursor.getString(index_birthday));
		model.setCreatedDate(cursor.getString(index_createdDate));
		model.setGender(cursor.getInt(index_gender));
		model.setHeight(cursor.getInt(index_height));
		model.setHipline(cursor.getInt(index_hipline));
		model.setId(cursor.getInt(index_id));
		model.setMemberId(cursor.getInt(index_memberId));
		model.setName(cursor.getString(index_name));
		model.setRealName(cursor.getString(index_realName));
		model.setUpdatedDate(cursor.getString(index_updatedDate));
		model.setWaistline(cursor.getInt(index_waistline));
		model.setWeight(cursor.getFloat(index_weight));
		model.setAvatar(cursor.getString(index_avatar));
		model.setPhone(cursor.getString(index_phone));

		return model;
	}
}
