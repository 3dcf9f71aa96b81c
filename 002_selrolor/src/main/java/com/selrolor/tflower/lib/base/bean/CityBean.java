/*
 * Middle level of the address tree: a city's name and its areas. areaList stays null until it is
 * set.
 */
package com.selrolor.tflower.lib.base.bean;

import java.util.List;

public class CityBean {

    private String name;
    private List<AreaBean> areaList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }
}
