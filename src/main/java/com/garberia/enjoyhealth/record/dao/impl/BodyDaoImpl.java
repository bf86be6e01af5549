/*
 * Reads and writes body-scale measurements in one table, through the RecordDatabase instance that
 * getInstance returns for "MultiScale.db". Each read runs one query, walks the cursor and closes
 * it. Every row becomes either a raw BodyDB (cursorToBodyDb) or a BodyComposition computed by
 * BodyCalcResult (cursorToComposition). Writes are forwarded to the database: save inserts one
 * record, replaceAll hands over a whole list, deleteById only sets the IsDeleted flag, and
 * clearAll passes the table name to deleteTable. listAveragesByDate folds consecutive rows of the
 * same day into one averaged composition.
 */
package com.garberia.enjoyhealth.record.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.record.db.RecordDatabase;
import com.garberia.enjoyhealth.record.dao.BodyDao;
import com.garberia.util.calculate.BodyCalcResult;
import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.image.AskPreferences;

import java.util.ArrayList;
import java.util.List;

public final class BodyDaoImpl
implements BodyDao
{
  /**
   * Every query and update in this class targets this one table; the FamilyID filter is what
   * separates family members.
   */
  String tableName = "Medix_Pub_Sync_Body";
  /**
   * Set from RecordDatabase.getInstance in the constructor; every method reads or writes through
   * this handle.
   */
  RecordDatabase multiScaleDb = null;
  Context context;

  public BodyDaoImpl(Context context)
  {
    this.multiScaleDb = RecordDatabase.getInstance(context, "MultiScale.db");
    this.context = context;
  }

  /**
   * Copies every listed column of the current row, IsDeleted included, into a BodyDB;
   * getColumnIndexOrThrow throws IllegalArgumentException if the query lacks one of them. The
   * cursor is neither moved nor closed here.
   */
  private static BodyDB cursorToBodyDb(Cursor cursor)
  {
    BodyDB bodyDb = new BodyDB();
    bodyDb.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
    bodyDb.setFamilyID(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
    bodyDb.setBodyID(cursor.getString(cursor.getColumnIndexOrThrow("BodyID")));
    bodyDb.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
    bodyDb.setResistance(cursor.getInt(cursor.getColumnIndexOrThrow("Resistance")));
    bodyDb.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
    bodyDb.setAge(cursor.getInt(cursor.getColumnIndexOrThrow("Age")));
    bodyDb.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
    bodyDb.setWaistline(cursor.getInt(cursor.getColumnIndexOrThrow("Waistline")));
    bodyDb.setHipline(cursor.getInt(cursor.getColumnIndexOrThrow("Hipline")));
    bodyDb.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
    bodyDb.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
    bodyDb.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
    bodyDb.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
    bodyDb.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("Timestamp")));
    return bodyDb;
  }

  /**
   * Fills the same fields as cursorToBodyDb except IsDeleted, then lets BodyCalcResult derive a
   * composition from that record. Callers therefore get computed values, not only the stored
   * columns.
   */
  private static BodyComposition cursorToComposition(Cursor cursor)
  {
    BodyDB bodyDB = new BodyDB();
    bodyDB.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
    bodyDB.setFamilyID(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
    bodyDB.setBodyID(cursor.getString(cursor.getColumnIndexOrThrow("BodyID")));
    bodyDB.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
    bodyDB.setResistance(cursor.getInt(cursor.getColumnIndexOrThrow("Resistance")));
    bodyDB.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
    bodyDB.setAge(cursor.getInt(cursor.getColumnIndexOrThrow("Age")));
    bodyDB.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
    bodyDB.setWaistline(cursor.getInt(cursor.getColumnIndexOrThrow("Waistline")));
    bodyDB.setHipline(cursor.getInt(cursor.getColumnIndexOrThrow("Hipline")));
    bodyDB.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
    bodyDB.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
    bodyDB.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
    bodyDB.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("Timestamp")));

    BodyCalcResult calcResult = new BodyCalcResult(bodyDB);
    return calcResult.getComposition();
  }

  @Override
  public final List listCompositionsByFamilyId(int familyId)
  {
    // Returns one computed composition per row of the FamilyID query, in cursor order; a family
    // with no rows gives an empty list.
    List arrayList = new ArrayList();
    Cursor cursor = this.multiScaleDb.queryAllByColumn(this.tableName, "FamilyID", familyId);
    while (cursor.moveToNext()){
      arrayList.add(cursorToComposition(cursor));
    }

    if (cursor != null)
    {
      cursor.close();
    }
    return arrayList;
  }

  //按日期分组，计算每天各项指标的平均值
  @Override
  public final List listAveragesByDate(int familyId, String date)
  {
    // Rows are grouped in cursor order, and a new group starts whenever the text before the first
    // space of RecordDate differs from the open group's. A day's rows are therefore merged only if
    // the query returns them next to each other. Each closed group becomes one BodyComposition of
    // averages, labelled with the full RecordDate of its first row.
    Cursor cursor = this.multiScaleDb.queryByColumnAndDate(this.tableName, "FamilyId", familyId, date);
    ArrayList arrayList = new ArrayList();
    // Holds the full RecordDate of the open group's first row; the empty literal means no group is
    // open yet.
    String date_str = "";

    AskPreferences.formatNow();
    float sumBone = 0.0F;
    float sumMuscle = 0.0F;
    float sumWater = 0.0F;
    float sumFat = 0.0F;
    float sumWeight = 0.0F;
    // Starts at 1 because the sums are reset to the first row's values when a group opens, not
    // zeroed.
    int count = 1;// for count one day's records
    float sumVisceralFat = 0.0F;
    float sumLbm = 0.0F;
    float sumBmi = 0.0F;
    int sumPhysicalAge = 0;
    int sumBmr = 0;
    while (cursor.moveToNext())
    {
      BodyComposition composition = cursorToComposition(cursor);
      float weight = composition.getWeight();
      float fat = composition.getFat();
      float water = composition.getWater();
      float muscle = composition.getMuscle();
      float bone = composition.getBone();
      float bmi = composition.getBMI();
      int bmr = composition.getBMR();
      float lbm = composition.getLBM();
      int physicalAge = composition.getPhysicalAge();
      float visceralFat = composition.getVisceralFat();
      String recordDate = composition.getRecordDate();

      // Only the part before the first space is compared, so rows from different times of one day
      // join the same group. On the first row the empty date_str splits into one empty token,
      // which matches no real date.
      String[] currentDateParts = date_str.split(" ");
      String[] recordDateParts = recordDate.split(" ");
      if (currentDateParts[0].equals(recordDateParts[0]))
      {
        count++;
        sumWeight += weight;
        sumFat += fat;
        sumWater += water;
        sumMuscle += muscle;
        sumBone += bone;
        sumBmi += bmi;
        sumLbm += lbm;
        sumPhysicalAge += physicalAge;
        sumVisceralFat += visceralFat;
        sumBmr += bmr;
        continue;
      }
      // date_str is compared by reference and keeps the same empty literal until the first row
      // replaces it. The test is therefore false only on the first row, when there is no finished
      // group to emit.
      if (date_str != "")
      {
        BodyComposition average = new BodyComposition();
        // Each float average is rounded to one decimal. For example, weights 70.0 and 70.5 give 10
        // × 140.5 / 2 = 702.5, which rounds to 703 and is stored as 70.3.
        average.setBMI(Math.round(sumBmi * 10.0F / count) / 10.0F);
        average.setBone(Math.round(10.0F * sumBone / count) / 10.0F);

        average.setFat(Math.round(10.0F * sumFat / count) / 10.0F);
        average.setMuscle(Math.round(10.0F * sumMuscle / count) / 10.0F);

        average.setRecordDate(date_str);

        average.setWeight(Math.round(10.0F * sumWeight / count) / 10.0F);
        average.setWater(Math.round(10.0F * sumWater / count) / 10.0F);

        // BMR and physical age stay integers: sumBmr * 10 / count divides as int, and the final /
        // 10 truncates. For example, 1500 and 1503 give 30030 / 2 = 15015, which becomes 1501.
        average.setBMR(Math.round(sumBmr * 10 / count) / 10);
        average.setLBM(Math.round(10.0F * sumLbm / count) / 10.0F);
        average.setPhysicalAge(Math.round(sumPhysicalAge * 10 / count) / 10);
        average.setVisceralFat(Math.round(10.0F * sumVisceralFat / count) / 10.0F);
        arrayList.add(average);
      }
      // Opens a new group from the current row: the sums take its values, count returns to 1, and
      // its RecordDate becomes the group label.
      sumBmr = bmr;
      sumPhysicalAge = physicalAge;
      sumVisceralFat = visceralFat;
      sumLbm = lbm;
      sumBmi = bmi;
      sumBone = bone;
      sumMuscle = muscle;
      sumWater = water;
      sumFat = fat;
      sumWeight = weight;
      count = 1;
      date_str = recordDate;
    }
    // Emits the last open group, since no later row closed it; with no rows at all date_str is
    // still empty and the list stays empty.
    if (date_str != "")
    {
      BodyComposition average = new BodyComposition();
      average.setBMI(Math.round(10.0F * sumBmi / count) / 10.0F);
      average.setBone(Math.round(10.0F * sumBone / count) / 10.0F);

      average.setFat(Math.round(10.0F * sumFat / count) / 10.0F);
      average.setMuscle(Math.round(10.0F * sumMuscle / count) / 10.0F);

      average.setRecordDate(date_str);

      average.setWeight(Math.round(10.0F * sumWeight / count) / 10.0F);
      average.setWater(Math.round(10.0F * sumWater / count) / 10.0F);

      average.setBMR(Math.round(sumBmr * 10 / count) / 10);
      average.setLBM(Math.round(10.0F * sumLbm / count) / 10.0F);
      average.setPhysicalAge(Math.round(sumPhysicalAge * 10 / count) / 10);
      average.setVisceralFat(Math.round(10.0F * sumVisceralFat / count) / 10.0F);
      arrayList.add(average);
    }

    if (cursor != null)
    {
      cursor.close();
    }
    return arrayList;
  }

  @Override
  public final List listByTable(String timestamp)
  {
    List arrayList = new ArrayList();
    // Returns raw BodyDB rows for whatever the timestamp query matches, with IsDeleted copied so
    // the caller can tell flagged rows apart.
    Cursor cursor = this.multiScaleDb.queryAfterTimestamp(this.tableName, timestamp);
    while (cursor.moveToNext()){
      arrayList.add(cursorToBodyDb(cursor));
    }

    cursor.close();
    return arrayList;
  }

  /**
   * Not declared in BodyDao, so callers that hold only the interface cannot reach this method.
   */
  public final void save(BodyDB bodyDB)
  {
    this.multiScaleDb.insertBody(bodyDB);
  }

  @Override
  public final void replaceAll(List bodyDBList)
  {
    // The raw list is forwarded unchanged to syncBody in a single call.
    this.multiScaleDb.syncBody(bodyDBList);
  }

  @Override
  public final BodyComposition getLatestComposition(int familyId)
  {
    // Only the first row is used: the loop returns on it. The finally closes the cursor on that
    // return, on the null return for an empty result, and when BodyCalcResult throws.
    Cursor cursor = this.multiScaleDb.queryLatestRecord(this.tableName, "FamilyID", familyId);
    try {
      while (cursor.moveToNext()) {
        return cursorToComposition(cursor);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  //标记为已删除
  @Override
  public final void deleteById(int id)
  {
    // Soft delete: the row stays in the table. The single column name IsDeleted pairs with the
    // single int value 1, and the string and float arrays are empty, so only that flag changes on
    // the row whose _id matches.
    String[] stringValues = new String[0];
    int[] intValues = new int[1];
    intValues[0] = 1;
    float[] floatValues = new float[0];
    this.multiScaleDb.updateRecord(this.tableName, new String[] { "IsDeleted" }, stringValues, intValues, floatValues, "_id", id);
  }

  @Override
  public final List listBodiesByFamilyId(int familyId)
  {
    List arrayList = new ArrayList();
    // Runs the same FamilyID query as listCompositionsByFamilyId but returns the stored values,
    // with no BodyCalcResult step.
    Cursor cursor = this.multiScaleDb.queryAllByColumn(this.tableName, "FamilyID", familyId);
    while (cursor.moveToNext())
    {
      BodyDB bodyDB = cursorToBodyDb(cursor);
      arrayList.add(bodyDB);
    }

    if (cursor != null)
    {
      cursor.close();
    }

    return arrayList;
  }

  @Override
  public final void clearAll()
  {
    // No family filter is applied, so records of every family are affected.
    this.multiScaleDb.deleteTable(this.tableName);
  }

  @Override
  public final BodyDB getLatestBody(int familyId)
  {
    // Reads at most one row, using queryLatestByColumn rather than the queryLatestRecord call of
    // getLatestComposition. The loop never repeats, because both branches return and each closes
    // the cursor first.
    Cursor cursor = this.multiScaleDb.queryLatestByColumn(this.tableName, "FamilyID", familyId);
    while (true)
    {
      if (!cursor.moveToNext())
      {
        if (cursor != null) {
          cursor.close();
        }
        return null;
      }
      BodyDB bodyDB = cursorToBodyDb(cursor);
      cursor.close();
      return bodyDB;
    }
  }
}
