package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.Cholesterol;

import java.util.List;

/**
 * Storage operations for Cholesterol records. List methods return raw types, so callers cast each
 * element.
 */
public abstract interface CholesterolDao
{
  public abstract void clearAll();

  public abstract void deleteById(int paramInt);

  public abstract List listByFamilyAndRange(int paramInt1, int paramInt2);

  public abstract List listByFamilyId(int paramInt);

  public abstract List listByTable(String paramString);

  public abstract void save(Cholesterol paramCholesterol);

  public abstract void saveAll(List paramList);

  public abstract Cholesterol getLatest(int paramInt1);
}
