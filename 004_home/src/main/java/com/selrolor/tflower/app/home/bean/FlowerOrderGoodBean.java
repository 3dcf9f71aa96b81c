/*
 * Serializable record of one good inside an order: ids, title and subtitle, type, attribute name,
 * image URL, price and quantity. Price and quantity are boxed types, unlike the String price in
 * GoodBean, so an unset value stays null. Everything else is a String that is stored and returned
 * unchanged. Gid and Id are two identifiers that are kept apart from GoodsId.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;

public class FlowerOrderGoodBean implements Serializable {

    private String GoodsId;
    /**
     * A Double, so it can be null; unboxing a null into double throws NullPointerException.
     */
    private Double GoodsPrice;
    private String GoodsTitle;
    private String OrderGoodsImageUrl;
    private String GoodsType;
    private String GoodsTitleSub;
    private String AttributeName;
    /**
     * An Integer, with the same null rule as GoodsPrice when it is unboxed to int.
     */
    private Integer GoodsNumber;
    private String Gid;
    private String Id;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public Double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        GoodsTitle = goodsTitle;
    }

    public String getOrderGoodsImageUrl() {
        return OrderGoodsImageUrl;
    }

    public void setOrderGoodsImageUrl(String orderGoodsImageUrl) {
        OrderGoodsImageUrl = orderGoodsImageUrl;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    public String getGoodsTitleSub() {
        return GoodsTitleSub;
    }

    public void setGoodsTitleSub(String goodsTitleSub) {
        GoodsTitleSub = goodsTitleSub;
    }

    public String getAttributeName() {
        return AttributeName;
    }

    public void setAttributeName(String attributeName) {
        AttributeName = attributeName;
    }

    public Integer getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(Integer goodsNumber) {
        GoodsNumber = goodsNumber;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String gid) {
        Gid = gid;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
