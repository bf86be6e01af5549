/*
 * Holds one body composition reading as a mutable bean: identifiers, measured values and date
 * strings go in through setters and come back unchanged through getters, with no validation or
 * calculation in between. Each float or int measurement starts at -1, while the key fields start
 * at 0 and the strings at null. Implementing Serializable lets instances go through standard Java
 * serialization, which works here because every field is a primitive or a String.
 */
package com.garberia.util.entity.record;

import java.io.Serializable;

public class BodyComposition implements Serializable {

    /**
     * Fields declared with = -1 keep -1 until their setter runs, so an unset measurement differs
     * from an explicitly set 0; ID, FamilyID and IsDeleted have no such marker and read 0 when
     * never set.
     */
    private float   LBM            = -1;
    private int     ID;
    private String  BodyID;
    private int     FamilyID;
    private float   Weight         = -1;
    private float   BMI            = -1;
    private float   Fat            = -1;
    private float   VisceralFat    = -1;
    private float   Water          = -1;
    private float   Muscle         = -1;
    private float   Bone           = -1;
    /**
     * BMR and PhysicalAge are int, unlike the float measurements around them, so a caller holding
     * a fractional value must convert it before calling the setter, for example 1523.7 cast to int
     * becomes 1523.
     */
    private int     BMR            = -1;
    private int     PhysicalAge    = -1;
    /**
     * RecordDate, CreatedDate, UpdatedDate and Timestamp are plain strings; nothing in the class
     * parses them, checks their format or fills them in, so they hold whatever the caller supplied
     * or null.
     */
    private String  RecordDate;
    private String  CreatedDate;
    private String  UpdatedDate;
    /**
     * IsDeleted is an unrestricted int; the class does not limit it to 0 and 1, and no method here
     * reads it.
     */
    private int     IsDeleted;
    private String  Timestamp;

    public float getBMI ( ) {
        return BMI;
    }

    public int getBMR ( ) {
        return BMR;
    }

    public String getBodyID ( ) {
        return BodyID;
    }

    public float getBone ( ) {
        return Bone;
    }

    public String getCreatedDate ( ) {
        return CreatedDate;
    }

    public int getFamilyID ( ) {
        return FamilyID;
    }

    public float getFat ( ) {
        return Fat;
    }

    public int getID ( ) {
        return ID;
    }

    public int getIsDeleted ( ) {
        return IsDeleted;
    }

    public float getLBM ( ) {
        return LBM;
    }

    public float getMuscle ( ) {
        return Muscle;
    }

    public int getPhysicalAge ( ) {
        return PhysicalAge;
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

    public float getVisceralFat ( ) {
        return VisceralFat;
    }

    public float getWater ( ) {
        return Water;
    }

    public float getWeight ( ) {
        return Weight;
    }

    /**
     * Setters assign without bounds checks, so a negative, zero or NaN value is stored as given,
     * and passing -1 puts a measurement back to its unset default.
     */
    public void setBMI ( float bMI ) {
        BMI = bMI;
    }

    public void setBMR ( int bMR ) {
        BMR = bMR;
    }

    public void setBodyID ( String bodyID ) {
        BodyID = bodyID;
    }

    public void setBone ( float bone ) {
        Bone = bone;
    }

    public void setCreatedDate ( String createdDate ) {
        CreatedDate = createdDate;
    }

    public void setFamilyID ( int familyID ) {
        FamilyID = familyID;
    }

    public void setFat ( float fat ) {
        Fat = fat;
    }

    public void setID ( int iD ) {
        ID = iD;
    }

    public void setIsDeleted ( int isDeleted ) {
        IsDeleted = isDeleted;
    }

    public void setLBM ( float lBM ) {
        LBM = lBM;
    }

    public void setMuscle ( float muscle ) {
        Muscle = muscle;
    }

    public void setPhysicalAge ( int physicalAge ) {
        PhysicalAge = physicalAge;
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

    public void setVisceralFat ( float visceralFat ) {
        VisceralFat = visceralFat;
    }

    public void setWater ( float water ) {
        Water = water;
    }

    public void setWeight ( float weight ) {
        Weight = weight;
    }

    @Override
    public String toString ( ) {
        return "Body [LBM=" + LBM + ", ID=" + ID + ", BodyID=" + BodyID + ", FamilyID=" + FamilyID + ", Weight=" + Weight + ", BMI=" + BMI + ", Fat=" + Fat + ", VisceralFat=" + VisceralFat + ", Water=" + Water + ", Muscle=" + Muscle + ", Bone=" + Bone + ", BMR=" + BMR + ", PhysicalAge=" + PhysicalAge + ", RecordDate=" + RecordDate + ", CreatedDate=" + CreatedDate + ", UpdatedDate=" + UpdatedDate + ", IsDeleted=" + IsDeleted + ", Timestamp=" + Timestamp + "]";
    }

}
