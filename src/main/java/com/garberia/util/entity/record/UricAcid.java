/*
 * Holds one uric acid reading as a bean keyed by ID, the string UAID and FamilyID, with the value
 * in UA and date strings alongside. Setters store values unchanged and getters return them, with
 * no validation. It has the same layout as Cholesterol.
 */
package com.garberia.util.entity.record;

import java.io.Serializable;

public class UricAcid implements Serializable {

    private int               ID;
    private String            UAID;
    private int               FamilyID;
    /**
     * UA starts at -1 and keeps that value until setUA runs; any float is accepted, and no unit is
     * fixed by the class.
     */
    private float             UA               = -1;
    private String            RecordDate;
    private String            CreatedDate;
    private String            UpdatedDate;
    /**
     * IsDeleted is an unrestricted int; no method here reads or limits it.
     */
    private int               IsDeleted;
    private String            Timestamp;

    public String getCreatedDate ( ) {
        return CreatedDate;
    }

    public int getFamilyID ( ) {
        return FamilyID;
    }

    public int getID ( ) {
        return ID;
    }

    public int getIsDeleted ( ) {
        return IsDeleted;
    }

    public String getRecordDate ( ) {
        return RecordDate;
    }

    public String getTimestamp ( ) {
        return Timestamp;
    }

    public float getUA ( ) {
        return UA;
    }

    public String getUAID ( ) {
        return UAID;
    }

    public String getUpdatedDate ( ) {
        return UpdatedDate;
    }

    public void setCreatedDate ( String createdDate ) {
        CreatedDate = createdDate;
    }

    public void setFamilyID ( int familyID ) {
        FamilyID = familyID;
    }

    public void setID ( int iD ) {
        ID = iD;
    }

    public void setIsDeleted ( int isDeleted ) {
        IsDeleted = isDeleted;
    }

    public void setRecordDate ( String recordDate ) {
        RecordDate = recordDate;
    }

    public void setTimestamp ( String timestamp ) {
        Timestamp = timestamp;
    }

    public void setUA ( float uA ) {
        UA = uA;
    }

    public void setUAID ( String uAID ) {
        UAID = uAID;
    }

    public void setUpdatedDate ( String updatedDate ) {
        UpdatedDate = updatedDate;
    }

    @Override
    public String toString ( ) {
        return "UA [ID=" + ID + ", UAID=" + UAID + ", FamilyID=" + FamilyID + ", UA=" + UA + ", RecordDate=" + RecordDate + ", CreatedDate=" + CreatedDate + ", UpdatedDate=" + UpdatedDate + ", IsDeleted=" + IsDeleted + ", Timestamp=" + Timestamp + "]";
    }

}
