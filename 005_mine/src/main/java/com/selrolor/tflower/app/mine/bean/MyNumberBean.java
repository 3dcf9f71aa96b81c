/*
 * Plain holder for order counts by status: the total, awaiting payment, awaiting receipt, awaiting
 * shipment and returns. Every count is kept as a string and the accessors only copy values. A
 * reader that needs arithmetic must parse each count itself and handle null for any count that was
 * never set.
 */
package com.selrolor.tflower.app.mine.bean;

/**
 * 文件描述：订单数量统计
 */
public class MyNumberBean {

    private String orderCount;              //订单总数
    private String UnPayOrderNum;           //待付款数量
    private String BeforeReciveNum;         //待收货
    private String UnEnvOrderNum;           //待发货
    private String ReturnOrderNum;          //退货/售后


    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getUnPayOrderNum() {
        return UnPayOrderNum;
    }

    public void setUnPayOrderNum(String unPayOrderNum) {
        UnPayOrderNum = unPayOrderNum;
    }

    public String getBeforeReciveNum() {
        return BeforeReciveNum;
    }

    public void setBeforeReciveNum(String beforeReciveNum) {
        BeforeReciveNum = beforeReciveNum;
    }

    public String getUnEnvOrderNum() {
        return UnEnvOrderNum;
    }

    public void setUnEnvOrderNum(String unEnvOrderNum) {
        UnEnvOrderNum = unEnvOrderNum;
    }

    public String getReturnOrderNum() {
        return ReturnOrderNum;
    }

    public void setReturnOrderNum(String returnOrderNum) {
        ReturnOrderNum = returnOrderNum;
    }
}
