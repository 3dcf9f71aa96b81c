/*
 * Holds one entry of a module list: Id, ModularName, ModularCode, an icon image URL and a count.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

public class StaffManageBean implements Serializable {

    /**
     * Id : string
     * ModularName : string
     * ModularCode : string
     * IconImgUrl : string
     * ModularTotal : 0
     */

    private String Id;
    private String ModularName;
    private String ModularCode;
    private String IconImgUrl;
    /**
     * The count is a String although the sample above shows the number 0, so it must be parsed
     * before any arithmetic and may be null or not numeric.
     */
    private String ModularTotal; //个数

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getModularName() {
        return ModularName;
    }

    public void setModularName(String modularName) {
        ModularName = modularName;
    }

    public String getModularCode() {
        return ModularCode;
    }

    public void setModularCode(String modularCode) {
        ModularCode = modularCode;
    }

    public String getIconImgUrl() {
        return IconImgUrl;
    }

    public void setIconImgUrl(String iconImgUrl) {
        IconImgUrl = iconImgUrl;
    }

    public String getModularTotal() {
        return ModularTotal;
    }

    public void setModularTotal(String modularTotal) {
        ModularTotal = modularTotal;
    }


}
