/*
 * Holds the folder where the record databases live and the column names of the body, glucose, uric
 * acid and cholesterol record tables, as shared constants.
 */
package com.garberia.enjoyhealth.record.db;

import android.os.Environment;

public final class DatabaseConstants {


	/**
	 * Built once when the class loads: the device data directory plus the app's databases folder,
	 * ending in a slash so a file name can be appended.
	 */
	public static final String DATABASE_DIR = Environment.getDataDirectory().getAbsolutePath() + "/data/com.garberia.enjoyhealth/databases/";
	public static final String[] BODY_COLUMNS = {
			"_id",
			"BodyID",
			"FamilyID",
			"Resistance",
			"Weight",
			"Height",
			"Age",
			"Gender",
			"Waistline",
			"Hipline",
			"CreatedDate",
			"Timestamp",
			"UpdatedDate",
			"RecordDate"
	};
	public static final String[] GLUCOSE_COLUMNS = {
			"_id",
			"GLUID",
			"FamilyID",
			"GLU",
			"CreatedDate",
			"Timestamp",
			"UpdatedDate",
			"RecordDate",
			"During"
	};
	public static final String[] URIC_ACID_COLUMNS = {
			"_id",
			"UAID",
			"FamilyID",
			"UA",
			"CreatedDate",
			"Timestamp",
			"UpdatedDate",
			"RecordDate"
	};
	public static final String[] CHOLESTEROL_COLUMNS = {
			"_id",
			"TCHID",
			"FamilyID",
			"TCh",
			"CreatedDate",
			"Timestamp",
			"UpdatedDate",
			"RecordDate"
	};
}
