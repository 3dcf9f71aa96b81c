/*
 * Groups a title with a list of HomeDisplayListBean entries, in the shape of the sample in the
 * field comment below.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.util.List;

public class HomeDisplayBean {

    /**
     * homeDisplayTitle : string
     * homeDisplayList : [{"Id":1,"Name":"string","IsChecked":1},{"Id":1,"Name":"string","IsChecked":1}]
     */

    private String homeDisplayTitle;
    /**
     * Stays null until set; the setter stores the given list reference and the getter returns that
     * same reference, so changes made through either are seen here.
     */
    private List<HomeDisplayListBean> homeDisplayList;

    public String getHomeDisplayTitle() {
        return homeDisplayTitle;
    }

    public void setHomeDisplayTitle(String homeDisplayTitle) {
        this.homeDisplayTitle = homeDisplayTitle;
    }

    public List<HomeDisplayListBean> getHomeDisplayList() {
        return homeDisplayList;
    }

    public void setHomeDisplayList(List<HomeDisplayListBean> homeDisplayList) {
        this.homeDisplayList = homeDisplayList;
    }
}
