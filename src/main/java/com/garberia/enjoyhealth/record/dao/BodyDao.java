/*
 * Declares storage for body-scale records, offered both as raw BodyDB rows and as derived
 * BodyComposition values, plus per-day averages, latest lookups, timestamp listing, bulk
 * replacement and deletion by id.
 */
package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.record.BodyDB;

import java.util.List;

public interface BodyDao {
    void deleteById(int id);

    void clearAll();

    void replaceAll(List list);

    List listBodiesByFamilyId(int familyId);

    BodyDB getLatestBody(int familyId);

    List listCompositionsByFamilyId(int familyId);

    List listAveragesByDate(int familyId, String date);

    BodyComposition getLatestComposition(int familyId);

    List listByTable(String timestamp);
}
