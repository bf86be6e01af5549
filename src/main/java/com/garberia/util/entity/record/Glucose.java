/*
 * Holds one glucose reading: the value Glu, a during code, the GluID and FamilyID keys, and date
 * strings. It is a plain Serializable bean whose setters store values unchanged and whose getters
 * return them, with no checks or calculations. Its shape matches Cholesterol and UricAcid, plus
 * the extra during field.
 */
package com.garberia.util.entity.record;

import java.io.Serializable;

public class Glucose implements Serializable {

    private int               ID;
    /**
     * during is the only lowercase field and starts at 0, so an unset value reads the same as an
     * explicit 0; its possible codes are not defined in this class.
     */
    private int               during           = 0;
    private String            GluID;
    private int               FamilyID;
    /**
     * Glu starts at -1 until setGlu runs, which marks an unset reading; any float, including
     * negatives, is accepted.
     */
    private float             Glu              = -1;
    private String            RecordDate;
    private String            CreatedDate;
    private String            UpdatedDate;
    private int               IsDeleted;
    private String            Timestamp;

    public String getCreatedDate ( ) {
        return CreatedDate;
    }

    public int getDuring ( ) {
        return during;
    }

    public int getFamilyID ( ) {
        return FamilyID;
    }

    public float getGlu ( ) {
        return Glu;
    }

    public String getGluID ( ) {
        return GluID;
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

    public String getUpdatedDate ( ) {
        return UpdatedDate;
    }

    public void setCreatedDate ( String createdDate ) {
        CreatedDate = createdDate;
    }

    /**
     * Uses this.during because the parameter has the same name as the field; without the qualifier
     * the assignment would write the parameter to itself.
     */
    public void setDuring ( int during ) {
        this.during = during;
    }

    public void setFamilyID ( int familyID ) {
        FamilyID = familyID;
    }

    public void setGlu ( float glu ) {
        Glu = glu;
    }

    public void setGluID ( String gluID ) {
        GluID = gluID;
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

    public void setUpdatedDate ( String updatedDate ) {
        UpdatedDate = updatedDate;
    }

    @Override
    public String toString ( ) {
        return "Glu [ID=" + ID + ", GluID=" + GluID + ", FamilyID=" + FamilyID + ", Glu=" + Glu + ", RecordDate=" + RecordDate + ", CreatedDate=" + CreatedDate + ", UpdatedDate=" + UpdatedDate + ", IsDeleted=" + IsDeleted + ", Timestamp=" + Timestamp + "]";
    }

}
