package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.RecordBP;

import java.util.List;

/**
 * Storage operations for RecordBP blood pressure records. List methods return raw types, so
 * callers cast each element.
 */
public abstract interface BloodPressureDao
{
  public abstract void clearAll();

  public abstract List listByFamilyAndRange(int paramInt1, int paramInt2);

  public abstract List listByFamilyId(int paramInt);

  public abstract List listByTable(String paramString);

  public abstract void save(RecordBP paramRecordBP);

  public abstract void saveAll(List paramList);

  public abstract RecordBP getLatest(int familyId);
  public abstract void deleteById(int i);
}
