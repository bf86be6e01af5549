package com.garberia.enjoyhealth.record.dao;

import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.record.BodyDB;

import java.util.List;

/**
 * Body-scale records and the compositions computed from them, selected by family id.
 */
public interface BodyDao {
    void deleteById(int i);

    void clearAll();

    void replaceAll(List list);

    List listBodiesByFamilyId(int i);

    BodyDB getLatestBody(int i);

    List listCompositionsByFamilyId(int i);

    List listAveragesByDate(int i, String str);

    BodyComposition getLatestComposition(int i);

    List listByTable(String str);
}
