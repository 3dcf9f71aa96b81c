/*
 * Serializable holder for one role entry with an id, a name, a level and a selection flag. All
 * four are strings, and nothing here parses or checks them.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

/**
 * 角色分类
 */
public class RoleMultBean implements Serializable {

    /**
     * Id : string
     * Name : string
     * Level : string
     * IsSelectd : string
     */

    private String Id;
    private String Name;
    /**
     * The level is kept as a string, so comparing levels as numbers needs parsing by the caller.
     */
    private String Level;
    /**
     * The accessors are named after this field as it is spelled, so renaming it changes
     * getIsSelectd and setIsSelectd.
     */
    private String IsSelectd;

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

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getIsSelectd() {
        return IsSelectd;
    }

    public void setIsSelectd(String isSelectd) {
        IsSelectd = isSelectd;
    }
}
