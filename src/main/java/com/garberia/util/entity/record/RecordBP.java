/*
 * Holds one blood pressure entry: systolic, diastolic and heart-rate values as ints, plus the bpId
 * and familyId keys and date strings. Fields use lowercase names, and none has an explicit
 * default, so every number starts at 0 and every string at null. Setters store their arguments
 * unchanged and getters return them.
 */
package com.garberia.util.entity.record;

import java.io.Serializable;

public class RecordBP implements Serializable {

    /**
     * id starts at 0 like every field here, so an unsaved record and a real id of 0 look the same.
     */
    private int               id;

    /**
     * sbp, dbp and hr default to 0 rather than -1, so a reading that was never set cannot be told
     * from a measured zero; no check keeps sbp above dbp or any value positive.
     */
    private int               sbp;
    private int               dbp;
    private int               hr;
    /**
     * The date strings are stored as given, with no parsing or format rule.
     */
    private String            recordDate;
    private String            createdDate;
    private String            updatedDate;
    private int               isDeleted;
    private String            timestamp;
    private String            bpId;
    private int               familyId;

    public String getBpId ( ) {
        return bpId;
    }

    public String getCreatedDate ( ) {
        return createdDate;
    }

    public int getDbp ( ) {
        return dbp;
    }

    public int getFamilyId ( ) {
        return familyId;
    }

    public int getHr ( ) {
        return hr;
    }

    public int getId ( ) {
        return id;
    }

    public int getIsDeleted ( ) {
        return isDeleted;
    }

    public String getRecordDate ( ) {
        return recordDate;
    }

    public int getSbp ( ) {
        return sbp;
    }

    public String getTimestamp ( ) {
        return timestamp;
    }

    public String getUpdatedDate ( ) {
        return updatedDate;
    }

    public void setBpId ( String bpId ) {
        this.bpId = bpId;
    }

    public void setCreatedDate ( String createdDate ) {
        this.createdDate = createdDate;
    }

    public void setDbp ( int dbp ) {
        this.dbp = dbp;
    }

    public void setFamilyId ( int familyId ) {
        this.familyId = familyId;
    }

    public void setHr ( int hr ) {
        this.hr = hr;
    }

    public void setId ( int id ) {
        this.id = id;
    }

    public void setIsDeleted ( int isDeleted ) {
        this.isDeleted = isDeleted;
    }

    public void setRecordDate ( String recordDate ) {
        this.recordDate = recordDate;
    }

    public void setSbp ( int sbp ) {
        this.sbp = sbp;
    }

    public void setTimestamp ( String timestamp ) {
        this.timestamp = timestamp;
    }

    public void setUpdatedDate ( String updatedDate ) {
        this.updatedDate = updatedDate;
    }

    @Override
    public String toString ( ) {
        return "id=" + id + ",bpId=" + bpId + ",familyId=" + familyId + ",sbp=" + sbp + ",dbp=" + dbp + ",hr=" + hr;
    }

}
