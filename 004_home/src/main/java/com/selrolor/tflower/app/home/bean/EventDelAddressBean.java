/*
 * Event object whose only content is an address id, fixed at construction with no setter.
 */
package com.selrolor.tflower.app.home.bean;

/**
 * 删除地址的事件
 */
public class EventDelAddressBean {
    private String AddressId;

    public EventDelAddressBean(String addressId) {
        AddressId = addressId;
    }

    public String getAddressId() {
        return AddressId;
    }
}
