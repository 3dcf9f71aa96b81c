/*
 * Six String fields, filled either through the full constructor or through the empty constructor
 * and the setters. No value is checked or converted, so empty or null values pass through as they
 * are.
 */
package com.selrolor.tflower.app.home.bean;

/**
 * 添加订单接口参数类
 * */
public class OrderAddParamBean {
    private String UserId;
    private String AddressId;
    private String ReciveTime;
    private String GoodsAttributeId;
    private String GoodsId;
    private String Remark;

    public OrderAddParamBean() {
    }

    /**
     * The parameter order puts goodsId before goodsAttributeId, the reverse of the field order.
     * Callers must follow the parameter list, or the two ids swap.
     */
    public OrderAddParamBean(String userId, String addressId, String reciveTime, String goodsId, String goodsAttributeId, String remark) {
        UserId = userId;
        AddressId = addressId;
        ReciveTime = reciveTime;
        GoodsAttributeId = goodsAttributeId;
        GoodsId = goodsId;
        Remark = remark;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public String getReciveTime() {
        return ReciveTime;
    }

    public void setReciveTime(String reciveTime) {
        ReciveTime = reciveTime;
    }

    public String getGoodsAttributeId() {
        return GoodsAttributeId;
    }

    public void setGoodsAttributeId(String goodsAttributeId) {
        GoodsAttributeId = goodsAttributeId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }
}
