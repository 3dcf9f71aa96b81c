/*
 * Holds one function inside a permission module, with its IsSelected value kept as a string and a
 * separate local boolean, isChage, beside it.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

public class RoleJuriChildBean implements Serializable{
    /**
     * Id : string
     * FunctionName : string
     * IsSelected : string
     */

    private String Id;
    private String FunctionName;
    private String IsSelected;
    /**
     * isChage is not part of the sample shape above and is left out of toString; it is false on a
     * new bean and changes only through setChage.
     */
    private boolean isChage;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        IsSelected = isSelected;
    }

    public boolean isChage() {
        return isChage;
    }

    public void setChage(boolean chage) {
        isChage = chage;
    }

    @Override
    public String toString() {
        return "RoleJuriChildBean{" +
                "Id='" + Id + '\'' +
                ", FunctionName='" + FunctionName + '\'' +
                ", IsSelected='" + IsSelected + '\'' +
                '}';
    }
}
