/*
 * Serializable holder of one goods image URL, which ProductImageAdapter hands to Glide to load
 * each row's picture.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;

/**
 * 商品图片实体
 */
public class GoodsImageBean implements Serializable {
    private String GoodsImageUrl;

    public String getGoodsImageUrl() {
        return GoodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        GoodsImageUrl = goodsImageUrl;
    }
}
