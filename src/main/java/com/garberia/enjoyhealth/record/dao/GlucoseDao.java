/*
 * Declares storage for Glucose readings: save, bulk save, clear, family and timestamp listings,
 * and latest per family; it has no delete or range listing.
 */
package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.Glucose;

import java.util.List;

public abstract interface GlucoseDao
{
  public abstract void clearAll();

  public abstract Glucose getLatest(int familyId);

  public abstract List listByFamilyId(int familyId);

  public abstract List listByTable(String timestamp);

  public abstract void save(Glucose record);

  public abstract void saveAll(List records);
}
