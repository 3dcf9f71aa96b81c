/*
 * Holds one role record as plain strings: Id, Name, Level, IsDelete, ParentID, the IsProportion
 * and Proportion pair, and a royalty rate name and id, with getters, setters and a toString that
 * lists every field. Values that look numeric, such as Level and Proportion, stay strings, so any
 * comparison or arithmetic on them needs parsing first.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

public class RoleBean implements Serializable {
    private String Id;
    private String Name;
    private String Level;
    private String IsDelete;
    private String ParentID;
    private String IsProportion;
    private String Proportion;
    private String RoyaltyRateName;
    /**
     * RoyaltyRateName and RoyaltyRateId are set independently; nothing in this bean keeps them
     * consistent with each other.
     */
    private String RoyaltyRateId;

    public String getRoyaltyRateId() {
        return RoyaltyRateId;
    }

    public void setRoyaltyRateId(String royaltyRateId) {
        RoyaltyRateId = royaltyRateId;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    /**
     * Leaves every field null.
     */
    public RoleBean() {
    }

    public String getIsProportion() {
        return IsProportion;
    }

    public void setIsProportion(String isProportion) {
        IsProportion = isProportion;
    }

    public String getProportion() {
        return Proportion;
    }

    public void setProportion(String proportion) {
        Proportion = proportion;
    }

    public String getRoyaltyRateName() {
        return RoyaltyRateName;
    }

    public void setRoyaltyRateName(String royaltyRateName) {
        RoyaltyRateName = royaltyRateName;
    }

    /**
     * Sets only Id; every other field stays null until its setter is called.
     */
    public RoleBean(String id) {

        Id = id;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, so this output cannot tell a null field from one
        // that holds that word.
        return "RoleBean{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Level='" + Level + '\'' +
                ", IsDelete='" + IsDelete + '\'' +
                ", ParentID='" + ParentID + '\'' +
                ", IsProportion='" + IsProportion + '\'' +
                ", Proportion='" + Proportion + '\'' +
                ", RoyaltyRateName='" + RoyaltyRateName + '\'' +
                ", RoyaltyRateId='" + RoyaltyRateId + '\'' +
                '}';
    }
}
