/*
 * Leaf of the province, city and area tree, holding only a name.
 */
package com.selrolor.tflower.lib.base.bean;

public class AreaBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
