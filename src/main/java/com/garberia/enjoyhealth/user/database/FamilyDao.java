package com.garberia.enjoyhealth.user.database;

import com.garberia.util.entity.user.Family;

import java.util.List;

/**
 * Data access for Family rows; the raw lists hold Family objects.
 */
public interface FamilyDao {
	Family getById(int id);

	List getAll();

	List getByName(String name);

	void insert(Family family);

	void insertAll(List familyList);

	void deleteAll();

	/** deleteAll and insertAll as one change, never seen half done. */
	void replaceAll(List familyList);

	void update(Family family);
}
