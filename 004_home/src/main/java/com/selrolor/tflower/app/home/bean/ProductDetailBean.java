/*
 * Holds the full detail of one product: its id, titles and price as strings, two separate lists of
 * image beans, and a list of attribute beans. It only stores values, with no parsing or checks. It
 * is Serializable, so an instance can be passed wherever a Serializable is required.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品详情实体
 *
 */

public class ProductDetailBean implements Serializable {
    private String GoodsId;
    private String GoodsTitle;
    private String GoodsTitleSub;
    private String GoodsPrice;
    /**
     * Both image lists use GoodsImageBean but are set and read independently; each is null until
     * its setter is called.
     */
    private List<GoodsImageBean> GoodsImage;
    private List<GoodsImageBean> GoodsImageInfo;
    /**
     * Attribute entries of the product; null until set, so check before iterating.
     */
    private List<GoodsAttributeBean> GoodsAttribute;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        GoodsTitle = goodsTitle;
    }

    public String getGoodsTitleSub() {
        return GoodsTitleSub;
    }

    public void setGoodsTitleSub(String goodsTitleSub) {
        GoodsTitleSub = goodsTitleSub;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public List<GoodsImageBean> getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(List<GoodsImageBean> goodsImage) {
        GoodsImage = goodsImage;
    }

    public List<GoodsImageBean> getGoodsImageInfo() {
        return GoodsImageInfo;
    }

    public void setGoodsImageInfo(List<GoodsImageBean> goodsImageInfo) {
        GoodsImageInfo = goodsImageInfo;
    }

    public List<GoodsAttributeBean> getGoodsAttribute() {
        return GoodsAttribute;
    }

    public void setGoodsAttribute(List<GoodsAttributeBean> goodsAttribute) {
        GoodsAttribute = goodsAttribute;
    }
}
