/*
 * Carries the raw inputs for one body record: resistance, weight, height, age, gender and the
 * waist and hip sizes, together with identifiers and date strings. It is a plain bean: setters
 * store values unchanged and getters return them, with nothing computed here. Its BodyID and
 * FamilyID fields match those in BodyComposition, but no code in this class links the two.
 */
package com.garberia.util.entity.record;

import java.io.Serializable;

public class BodyDB implements Serializable {

    private int               ID;
    private String            BodyID;
    private int               FamilyID;
    /**
     * Resistance, Height, Age, Gender, Waistline and Hipline start at 0, so for these fields a
     * never-set value cannot be told apart from a real 0. Only Weight uses -1 as its unset
     * default.
     */
    private int               Resistance       = 0;
    private float             Weight           = -1;
    /**
     * Height, Waistline and Hipline are int, so any fractional measurement is cut off when the
     * caller casts it, for example 172.6 becomes 172.
     */
    private int               Height           = 0;
    private int               Age              = 0;
    /**
     * Gender is a bare int; the class defines no mapping of its values and accepts any number.
     */
    private int               Gender           = 0;
    private int               Waistline        = 0;
    private int               Hipline          = 0;
    /**
     * The date fields are free-form strings with no format check, and none is set automatically.
     */
    private String            RecordDate;
    private String            CreatedDate;
    private String            UpdatedDate;
    private int               IsDeleted;
    private String            Timestamp;

    public int getAge ( ) {
        return Age;
    }

    public String getBodyID ( ) {
        return BodyID;
    }

    public String getCreatedDate ( ) {
        return CreatedDate;
    }

    public int getFamilyID ( ) {
        return FamilyID;
    }

    public int getGender ( ) {
        return Gender;
    }

    public int getHeight ( ) {
        return Height;
    }

    public int getHipline ( ) {
        return Hipline;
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

    public int getResistance ( ) {
        return Resistance;
    }

    public String getTimestamp ( ) {
        return Timestamp;
    }

    public String getUpdatedDate ( ) {
        return UpdatedDate;
    }

    public int getWaistline ( ) {
        return Waistline;
    }

    public float getWeight ( ) {
        return Weight;
    }

    public void setAge ( int age ) {
        Age = age;
    }

    public void setBodyID ( String bodyID ) {
        BodyID = bodyID;
    }

    public void setCreatedDate ( String createdDate ) {
        CreatedDate = createdDate;
    }

    public void setFamilyID ( int familyID ) {
        FamilyID = familyID;
    }

    public void setGender ( int gender ) {
        Gender = gender;
    }

    public void setHeight ( int height ) {
        Height = height;
    }

    public void setHipline ( int hipline ) {
        Hipline = hipline;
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

    public void setResistance ( int resistance ) {
        Resistance = resistance;
    }

    public void setTimestamp ( String timestamp ) {
        Timestamp = timestamp;
    }

    public void setUpdatedDate ( String updatedDate ) {
        UpdatedDate = updatedDate;
    }

    public void setWaistline ( int waistline ) {
        Waistline = waistline;
    }

    /**
     * Weight is the only float input here; setting it back to -1 makes it look unset again.
     */
    public void setWeight ( float weight ) {
        Weight = weight;
    }

    @Override
    public String toString ( ) {
        return "BodyDB [ID=" + ID + ", BodyID=" + BodyID + ", FamilyID=" + FamilyID + ", Resistance=" + Resistance + ", Weight=" + Weight + ", Height=" + Height + ", Age=" + Age + ", Gender=" + Gender + ", Waistline=" + Waistline + ", Hipline=" + Hipline + ", RecordDate=" + RecordDate + ", CreatedDate=" + CreatedDate + ", UpdatedDate=" + UpdatedDate + ", IsDeleted=" + IsDeleted + ", Timestamp=" + Timestamp + "]";
    }

}
