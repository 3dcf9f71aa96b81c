/*
 * Carries two string identifiers, CityCityID and Sys_OrgId, as one Serializable value that the
 * constructor sets together and the setters can replace one at a time.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

public class AddCityOrStoreBean implements Serializable{
    String CityCityID;
    String Sys_OrgId;

    /**
     * There is no no-argument constructor, so both values are supplied up front; neither is
     * checked, so either may be null.
     */
    public AddCityOrStoreBean(String cityCityID, String sys_OrgId) {
        CityCityID = cityCityID;
        Sys_OrgId = sys_OrgId;
    }

    public String getCityCityID() {
        return CityCityID;
    }

    public void setCityCityID(String cityCityID) {
        CityCityID = cityCityID;
    }

    public String getSys_OrgId() {
        return Sys_OrgId;
    }

    public void setSys_OrgId(String sys_OrgId) {
        Sys_OrgId = sys_OrgId;
    }

    @Override
    public String toString() {
        return "AddCityOrStoreBean{" +
                "CityCityID='" + CityCityID + '\'' +
                ", Sys_OrgId='" + Sys_OrgId + '\'' +
                '}';
    }
}
