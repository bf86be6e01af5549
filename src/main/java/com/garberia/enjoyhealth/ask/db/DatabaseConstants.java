/*
 * Constants for the local database. They hold the default databases directory, which
 * AskDatabaseHelper starts from before switching to the context's own path. They also hold
 * column-name lists for nearby areas, body areas, chief complaints, diagnoses and timestamps. Code
 * that reads these arrays by index depends on their order.
 */
package com.garberia.enjoyhealth.ask.db;

import android.os.Environment;

public final class DatabaseConstants {
	/**
	 * Ends with a slash, because AskDatabaseHelper appends the file name directly. On the usual
	 * /data data directory this gives /data/data/com.garberia.enjoyhealth/databases/.
	 */
	public static final String databaseDir = Environment.getDataDirectory().getAbsolutePath()
			+ "/data/com.garberia.enjoyhealth/databases/";
	public static final String[] nearbyColumns = { "Nearby", "HexColor",
			"ba_id", "ba_Name", "IsFront", "IsBack" };
	public static final String[] bodyAreaColumns = new String[] { "BodyAreaId",
			"ChiefComplaintId", "IsMale", "IsFemale", "IsCommon", "cc_id",
			"cc_Name", "ba_Name", "Description", "Pathogeny", "Examination",
			"Differentiation", "Treatment" };
	public static final String[] chiefComplaintColumns = { "Pathogeny",
			"UpdatedDate", "CreatedDate", "Treatment", "Complication",
			"Prophylaxis", "_id", "Examination", "Symptom", "Description",
			"IsAdult", "IsPeds", "IsCommon", "Keyword", "Name",
			"Differentiation", "Department" };
	/**
	 * The order matches chiefComplaintColumns with lower-case names, except that matching_number
	 * is inserted before department. Equal indexes therefore line up only from 0 to 15.
	 */
	public static final String[] diagnoseColumns = { "pathogeny",
			"updated_date", "createddate", "treatment", "complication",
			"prophylaxis", "id", "examination", "symptom", "description",
			"is_adult", "is_peds", "isCommon", "keyword", "name",
			"differentiation", "matching_number", "department" };
	public static final String timestampColumns[] = {
		"_id", "Name", "UpdatedDate", "CreatedDate"
	};
}
