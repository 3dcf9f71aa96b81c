/*
 * Top of the address tree: a province's name and its cities, each of which holds areas. cityList
 * stays null until it is set.
 */
package com.selrolor.tflower.lib.base.bean;

import java.util.List;

public class ProvinceBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }
}
