/*
 * Serializable holder for a city or store entry: an id, a display name and a selection flag. All
 * three are strings, read and written only through plain getters and setters.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

/**
 * 归属城市(门店)
 */
public class CityOrStoreBean implements Serializable {

    /**
     * Id : string
     * Name : string
     * IsSelected : string
     */

    private String Id;
    private String Name;
    /**
     * The flag is a string, not a boolean, and nothing here checks or converts its value.
     */
    private String IsSelected;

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

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        IsSelected = isSelected;
    }
}
