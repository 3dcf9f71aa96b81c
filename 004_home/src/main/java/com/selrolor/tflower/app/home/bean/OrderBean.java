/*
 * Serializable summary of one order: identifiers, payable amount, creation time, recipient,
 * address parts, coordinates, remark and state. Every field is a String that is stored and
 * returned unchanged, so no amount or time is parsed or checked here. The full address is kept
 * next to its province, city and area parts. FlowerOrderAddBean holds a list of these and collects
 * their OrderId values.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * The value FlowerOrderAddBean.parseIdsList collects from each order.
     */
    private String OrderId;
    private String OrderSerialNumber;
    /**
     * Kept as text, so no arithmetic or rounding happens in this class.
     */
    private String MoneyPayable;
    private String OrderAddTime;
    /**
     * The creation time comes twice: OrderAddTime and this stamp field, both kept as text.
     */
    private String OrderAddTimeStamp;
    private String Person;
    private String Phone;
    private String Province;
    private String City;
    private String Area;
    /**
     * Longitude and latitude together in one String; this class does not split or parse them.
     */
    private String AddressLongLat;
    /**
     * Kept with Province, City and Area; this class never rebuilds it from those parts.
     */
    private String AddressComplete;
    private String Remark;
    /**
     * Stored as text; this class gives no meaning to its values.
     */
    private String OrderState;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderSerialNumber() {
        return OrderSerialNumber;
    }

    public void setOrderSerialNumber(String orderSerialNumber) {
        OrderSerialNumber = orderSerialNumber;
    }

    public String getMoneyPayable() {
        return MoneyPayable;
    }

    public void setMoneyPayable(String moneyPayable) {
        MoneyPayable = moneyPayable;
    }

    public String getOrderAddTime() {
        return OrderAddTime;
    }

    public void setOrderAddTime(String orderAddTime) {
        OrderAddTime = orderAddTime;
    }

    public String getOrderAddTimeStamp() {
        return OrderAddTimeStamp;
    }

    public void setOrderAddTimeStamp(String orderAddTimeStamp) {
        OrderAddTimeStamp = orderAddTimeStamp;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAddressLongLat() {
        return AddressLongLat;
    }

    public void setAddressLongLat(String addressLongLat) {
        AddressLongLat = addressLongLat;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public String getAddressComplete() {
        return AddressComplete;
    }

    public void setAddressComplete(String addressComplete) {
        AddressComplete = addressComplete;
    }
}
