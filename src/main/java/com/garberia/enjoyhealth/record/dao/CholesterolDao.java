/*
 * Declares storage operations for Cholesterol readings with the same shape as the blood pressure
 * contract: save, bulk save, clear, delete by id, family and range listings, timestamp listing and
 * latest per family.
 */
package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.Cholesterol;

import java.util.List;

public abstract interface CholesterolDao
{
  public abstract void clearAll();

  public abstract void deleteById(int id);

  public abstract List listByFamilyAndRange(int rangeDays, int familyId);

  public abstract List listByFamilyId(int familyId);

  public abstract List listByTable(String timestamp);

  public abstract void save(Cholesterol record);

  public abstract void saveAll(List records);

  public abstract Cholesterol getLatest(int familyId);
}
