/*
 * Serializable holder for one commission option, made of a string id and a display name, with
 * plain getters and setters.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

/**
 * 提成方式
 */
public class CommissionSelectBean implements Serializable {

    /**
     * Id : string
     * Name : string
     */

    private String Id;
    private String Name;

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
}
