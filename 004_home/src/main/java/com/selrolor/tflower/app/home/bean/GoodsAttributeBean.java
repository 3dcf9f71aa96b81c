/*
 * Serializable goods attribute holding only a string id, with a plain getter and setter.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;

/**
 * 商品属性实体
 */
public class GoodsAttributeBean implements Serializable {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
