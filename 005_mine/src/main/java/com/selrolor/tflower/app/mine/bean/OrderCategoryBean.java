/*
 * Holds one order category for the mine page: its name, state, icon resource and count.
 * OrderCategoryAdapter reads the name, icon and count but not the state.
 */
package com.selrolor.tflower.app.mine.bean;

/**
 * 文件描述：我的页面订单分类（名称、状态、图标、数量）
 */
public class OrderCategoryBean {

    private String categoryName;    //分类名称
    private String state;           //订单状态
    private int imgId;              //图标
    /**
     * This is a String so that a null or empty value can mean "no badge" in OrderCategoryAdapter.
     */
    private String orderNum;        //订单数量

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
