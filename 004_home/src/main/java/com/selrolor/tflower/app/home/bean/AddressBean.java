/*
 * Serializable record of one delivery address, holding contact, region, place, coordinates,
 * default flag, delivery-range state, full address text and order remark. equals and hashCode both
 * read only AddressId and agree with each other, so the bean works as a key in lists and hash
 * sets. Apart from the id-only constructor, every field starts null and changes only through its
 * setter.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;

/**
 * 收货地址实体
 * Two beans are equal when their address ids are equal, so List.indexOf(new AddressBean(id))
 * finds the entry with that id.
 */
public class AddressBean implements Serializable {
    private String AddressId;
    private String UserId;
    private String Persion;//联系人
    private String Phone;
    private String Province;
    private String City;
    private String Area;
    private String AddressLongLat;//小区或地点名称
    private String AddressNumber;//门牌号
    /**
     * Inside this class, this field's name obscures java.lang.Long in expressions, so a call such
     * as Long.valueOf would bind to this String field. The type has to be written as
     * java.lang.Long here.
     */
    private String Long;
    private String Lat;
    private String IsDefault;//"1" 默认地址
    /**
     * Being a boxed Integer, it stays null until set, and unboxing it to int in that state throws.
     */
    private Integer State;//1 配送范围内，0 超出配送范围
    private String AddressComplete;
    private String Remark;//下单备注

    public AddressBean() {
    }

    /**
     * Builds a lookup key that sets only the id, which is all that equals and hashCode read.
     */
    public AddressBean(String addressId) {
        AddressId = addressId;
    }

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPersion() {
        return Persion;
    }

    public void setPersion(String persion) {
        Persion = persion;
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

    public String getAddressNumber() {
        return AddressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        AddressNumber = addressNumber;
    }

    public String getLong() {
        return Long;
    }

    public void setLong(String aLong) {
        Long = aLong;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        State = state;
    }

    public String getAddressComplete() {
        return AddressComplete;
    }

    public void setAddressComplete(String addressComplete) {
        AddressComplete = addressComplete;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, so a subclass instance with the same id is equal.
        if (!(o instanceof AddressBean)) return false;
        AddressBean that = (AddressBean) o;
        // Two beans with null ids are equal to each other, and a bean without an id never equals
        // one that has an id.
        return AddressId != null ? AddressId.equals(that.AddressId) : that.AddressId == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating all beans without an id as one.
        return AddressId != null ? AddressId.hashCode() : 0;
    }
}
