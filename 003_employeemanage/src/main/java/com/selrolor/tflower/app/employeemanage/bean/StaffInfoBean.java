/*
 * Holds one staff record: Sys_OrgId, login account and password, personal details, an identity
 * document type and number with two document image URLs, phone, name, and IsDelete and IsState
 * flags. Instances come from three constructors, one empty, one taking fourteen profile values and
 * one taking an Id alone, and are then filled or read through plain getters and setters. toString
 * prints every field.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

/**
 * 员工信息
 */

public class StaffInfoBean implements Serializable{
    /**
     * Id : string
     * Sys_OrgId : string
     * UserName : string
     * Account : string
     * PassWord : string
     * EntryTime : string
     * Sex : string
     * Birthday : string
     * Address : string
     * HeadImgUrl : string
     * DocumentType : string
     * DocumentNumber : string
     * DocumentZImgUrl : string
     * DocumentFImgUrl : string
     * IsDelete : 0
     * IsState : 0
     */

    private String Id;
    private String Sys_OrgId;
    private String UserName;
    private String Account;
    private String PassWord;
    /**
     * EntryTime and Birthday are kept as strings; this bean does not check or parse their format.
     */
    private String EntryTime;
    private String Sex;
    private String Birthday;
    private String Address;
    /**
     * HeadImgUrl, DocumentZImgUrl and DocumentFImgUrl only hold URL strings; nothing here loads or
     * checks them.
     */
    private String HeadImgUrl;
    private String DocumentType;
    private String DocumentNumber;
    private String DocumentZImgUrl;
    private String DocumentFImgUrl;
    /**
     * IsDelete and IsState are Integer rather than int, so they stay null until set, and unboxing
     * them while null throws NullPointerException; the sample above shows 0.
     */
    private Integer IsDelete;
    private Integer IsState;
    /**
     * UserPhone and Name are not in the sample shape above; the fourteen-argument constructor sets
     * UserPhone, while Name is set only through setName.
     */
    private String UserPhone;
    private String Name;


    /**
     * Leaves every field null.
     */
    public StaffInfoBean() {
    }

    /**
     * The argument order differs from the field order: sys_OrgId comes third, after account, and
     * documentZImgUrl comes before documentNumber. A call written in field order would therefore
     * swap the document number and an image URL, and because every argument is a String the
     * compiler cannot catch it. Id, IsDelete, IsState and Name stay null.
     */
    public StaffInfoBean(String userName, String account, String sys_OrgId, String passWord,
                         String entryTime, String sex, String birthday, String address, String headImgUrl,
                         String documentType, String documentZImgUrl, String documentNumber, String documentFImgUrl, String userPhone) {
        UserName = userName;
        Account = account;
        Sys_OrgId = sys_OrgId;
        PassWord = passWord;
        EntryTime = entryTime;
        Sex = sex;
        Birthday = birthday;
        Address = address;
        HeadImgUrl = headImgUrl;
        DocumentType = documentType;
        DocumentZImgUrl = documentZImgUrl;
        DocumentNumber = documentNumber;
        DocumentFImgUrl = documentFImgUrl;
        UserPhone = userPhone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Sets only Id; every other field stays null until set.
     */
    public StaffInfoBean(String id) {
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getDocumentType() {
        return DocumentType;
    }

    public void setDocumentType(String documentType) {
        DocumentType = documentType;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getSys_OrgId() {
        return Sys_OrgId;
    }

    public void setSys_OrgId(String sys_OrgId) {
        Sys_OrgId = sys_OrgId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public String getEntryTime() {
        return EntryTime;
    }

    public void setEntryTime(String entryTime) {
        EntryTime = entryTime;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getDocumentZImgUrl() {
        return DocumentZImgUrl;
    }

    public void setDocumentZImgUrl(String documentZImgUrl) {
        DocumentZImgUrl = documentZImgUrl;
    }

    public String getDocumentFImgUrl() {
        return DocumentFImgUrl;
    }

    public void setDocumentFImgUrl(String documentFImgUrl) {
        DocumentFImgUrl = documentFImgUrl;
    }

    public Integer getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(Integer isDelete) {
        IsDelete = isDelete;
    }

    public Integer getIsState() {
        return IsState;
    }

    public void setIsState(Integer isState) {
        IsState = isState;
    }

    @Override
    public String toString() {
        // The two Integer flags are printed without quotes and the strings inside quotes, but a
        // null value prints as null either way.
        return "StaffInfoBean{" +
                "Id='" + Id + '\'' +
                ", Sys_OrgId='" + Sys_OrgId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Account='" + Account + '\'' +
                ", PassWord='" + PassWord + '\'' +
                ", EntryTime='" + EntryTime + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", Address='" + Address + '\'' +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                ", DocumentType='" + DocumentType + '\'' +
                ", DocumentNumber='" + DocumentNumber + '\'' +
                ", DocumentZImgUrl='" + DocumentZImgUrl + '\'' +
                ", DocumentFImgUrl='" + DocumentFImgUrl + '\'' +
                ", IsDelete=" + IsDelete +
                ", IsState=" + IsState +
                ", UserPhone='" + UserPhone + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }
}
