/*
 * Declares storage operations for UricAcid readings: save one or many, clear, delete by id, list
 * per family or over rangeDays, list by timestamp, and fetch the latest per family.
 */
package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.UricAcid;

import java.util.List;

public abstract interface UricAcidDao
{
  public abstract void clearAll();

  public abstract void deleteById(int id);

  public abstract List listByFamilyAndRange(int rangeDays, int familyId);

  public abstract List listByFamilyId(int familyId);

  public abstract List listByTable(String timestamp);

  public abstract void save(UricAcid record);

  public abstract void saveAll(List records);

  public abstract UricAcid getLatest(int familyId);
}
