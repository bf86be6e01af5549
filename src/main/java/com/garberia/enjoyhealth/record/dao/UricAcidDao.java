package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.UricAcid;

import java.util.List;

/**
 * Storage operations for UricAcid records. List methods return raw types, so callers cast each
 * element.
 */
public abstract interface UricAcidDao
{
  public abstract void clearAll();

  public abstract void deleteById(int paramInt);

  public abstract List listByFamilyAndRange(int paramInt1, int paramInt2);

  public abstract List listByFamilyId(int paramInt);

  public abstract List listByTable(String paramString);

  public abstract void save(UricAcid paramUricAcid);

  public abstract void saveAll(List paramList);

  public abstract UricAcid getLatest(int familyId);
}
