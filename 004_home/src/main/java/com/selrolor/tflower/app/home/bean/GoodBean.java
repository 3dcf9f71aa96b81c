/*
 * Plain holder for one goods listing: id, image URL, title, subtitle and price. Unlike the order
 * beans it is not Serializable, so it cannot go into an Intent as a Serializable extra.
 */
package com.selrolor.tflower.app.home.bean;

public class GoodBean {

    private String GoodsId;
    private String GoodsImageUrl;
    private String GoodsTitle;
    private String GoodsTitleSub;
    /**
     * Kept as a String, so it is shown as given and never parsed here.
     */
    private String GoodsPrice;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsImageUrl() {
        return GoodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        GoodsImageUrl = goodsImageUrl;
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
}
