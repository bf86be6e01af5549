/*
 * Declares storage operations for RecordBP blood pressure readings: save one or many, clear,
 * delete by id, list per family (optionally over rangeDays), list by timestamp, and fetch the
 * latest per family.
 */
package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.RecordBP;

import java.util.List;

public abstract interface BloodPressureDao
{
  public abstract void clearAll();

  public abstract List listByFamilyAndRange(int rangeDays, int familyId);

  public abstract List listByFamilyId(int familyId);

  public abstract List listByTable(String timestamp);

  public abstract void save(RecordBP record);

  public abstract void saveAll(List records);

  public abstract RecordBP getLatest(int familyId);
  public abstract void deleteById(int id);
}
