/*
 * Holds the table column lists shared by the cursor mappers, the data access class and the JSON
 * parser. Several arrays are read by position, not by name. BodyAreaMapper reads BODY_AREA_COLUMNS
 * in order. DiagnoseDao.queryDisease indexes DISEASE_DB_COLUMNS from 0 to 16. DiseaseJsonParser
 * switches on the index into DISEASE_JSON_KEYS. Inserting or reordering entries therefore changes
 * which setter receives which value. The JSON list has one extra entry, matching_number, at index
 * 16, so the two disease lists line up only up to index 15.
 */
package com.garberia.enjoyhealth.diagnose.db;

import android.os.Environment;

/**
 * 数据表和列定义
 *
 */
public final class DiagnoseColumns {
    /**
     * 数据库存放完整路径
     */
    public static final String DB_DIRECTORY = Environment.getDataDirectory().getAbsolutePath()
            + "/data/com.garberia.enjoyhealth/databases/";

    /**
     * Order must match the setter sequence in BodyAreaMapper.toBodyArea, which reads these names
     * with an incrementing index.
     */
    public static final String[] BODY_AREA_COLUMNS = {
            "Nearby",
            "HexColor",
            "ba_id",
            "ba_Name",
            "IsFront",
            "IsBack"
    };

    /**
     * These names match the columns and aliases selected by DiagnoseDao.queryChiefComplaints; that
     * query's ba_id alias is not among them.
     */
    public static final String[] BODY_AREA_CHIEF_COLUMNS = {
            //部位-主诉
            "BodyAreaId",
            "ChiefComplaintId",
            "IsMale",
            "IsFemale",
            "IsCommon",
            //主诉
            "cc_id",
            "cc_Name",
            "ba_Name",
            "Description",
            "Pathogeny",
            "Examination",
            "Differentiation",
            "Treatment"
    };

    // 需要与数据库对应
    public static final String[] DISEASE_DB_COLUMNS = {"Pathogeny", "UpdatedDate",
            "CreatedDate", "Treatment", "Complication", "Prophylaxis", "_id",
            "Examination", "Symptom", "Description", "IsAdult", "IsPeds",
            "IsCommon", "Keyword", "Name", "Differentiation", "Department"};

    //需要与JSON顺序对应
    public static final String[] DISEASE_JSON_KEYS = {"pathogeny", "updated_date",
            "createddate", "treatment", "complication", "prophylaxis", "id",
            "examination", "symptom", "description", "is_adult", "is_peds",
            "isCommon", "keyword", "name", "differentiation",
            "matching_number", "department"};

    /**
     * _id, UpdatedDate and CreatedDate here are among the columns DbHelper.createTable adds to
     * every table it builds; Name is not.
     */
    public static final String[] ID_NAME_DATE_COLUMNS = {"_id", "Name", "UpdatedDate",
            "CreatedDate"};
}
