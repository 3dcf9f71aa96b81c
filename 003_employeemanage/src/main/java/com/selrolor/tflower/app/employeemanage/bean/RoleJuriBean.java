/*
 * Describes one permission module with its Id, ModularName, IsOpen flag and a child list of
 * RoleJuriChildBean function entries. Both bean types are Serializable, so the module and its
 * children can be serialized as one tree as long as the list implementation is Serializable too.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 权限限定
 */

public class RoleJuriBean implements Serializable{

    /**
     * Id : string
     * ModularName : string
     * IsOpen : string
     * child : [{"Id":"string","FunctionName":"string","IsSelected":"string"}]
     */

    private String Id;
    private String ModularName;
    private String IsOpen;
    /**
     * Stays null until set; the setter stores the given list reference without copying it, so
     * later changes to that list show up here.
     */
    private List<RoleJuriChildBean> child;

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

    public String getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(String isOpen) {
        IsOpen = isOpen;
    }

    public List<RoleJuriChildBean> getChild() {
        return child;
    }

    public void setChild(List<RoleJuriChildBean> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        // Calls toString on the child list, and through it on each RoleJuriChildBean, so one call
        // prints the whole module.
        return "RoleJuriBean{" +
                "Id='" + Id + '\'' +
                ", ModularName='" + ModularName + '\'' +
                ", IsOpen='" + IsOpen + '\'' +
                ", child=" + child +
                '}';
    }
}
