/*
 * Holds one cholesterol reading as a bean keyed by ID, the string TCHID and FamilyID, with the
 * value in TCH and date strings alongside. Setters store their arguments unchanged and getters
 * return them; nothing is validated or derived. It has the same layout as UricAcid and Glucose,
 * differing only in the name of the measurement field.
 */
package com.garberia.util.entity.record;

import java.io.Serializable;

public class Cholesterol implements Serializable {

    private int               ID;
    private String            TCHID;
    private int               FamilyID;
    /**
     * TCH starts at -1 and stays there until setTCH runs, so -1 marks a reading that was never
     * set; no unit or range is enforced.
     */
    private float             TCH              = -1;
    private String            RecordDate;
    private String            CreatedDate;
    private String            UpdatedDate;
    /**
     * IsDeleted is an unrestricted int that no method here reads.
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

    public float getTCH ( ) {
        return TCH;
    }

    public String getTCHID ( ) {
        return TCHID;
    }

    public String getTimestamp ( ) {
        return Timestamp;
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

    public void setTCH ( float tCH ) {
        TCH = tCH;
    }

    public void setTCHID ( String tCHID ) {
        TCHID = tCHID;
    }

    public void setTimestamp ( String timestamp ) {
        Timestamp = timestamp;
    }

    public void setUpdatedDate ( String updatedDate ) {
        UpdatedDate = updatedDate;
    }

    @Override
    public String toString ( ) {
        return "UA [ID=" + ID + ", TCHID=" + TCHID + ", FamilyID=" + FamilyID + ", TCH=" + TCH + ", RecordDate=" + RecordDate + ", CreatedDate=" + CreatedDate + ", UpdatedDate=" + UpdatedDate + ", IsDeleted=" + IsDeleted + ", Timestamp=" + Timestamp + "]";
    }

}
