/*
 * Holds one user's profile and login data. Extending LitePal's DataSupport lets instances be saved
 * to the local database and queried from it, and Serializable lets them pass between components.
 * The login, phone-binding and profile-update models build it by parsing the server's result with
 * JsonParseUtil. Every field is a string except id, and each is reached through a plain getter and
 * setter that does no checks.
 */
package com.selrolor.tflower.app.mine.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * The type User.
 */
public class UserBean extends DataSupport implements Serializable{

    /**
     * Kept separate from UserId; under LitePal, an int field named id serves as the row's own key
     * and is assigned when the record is saved.
     */
    private int id;
    private String UserId;			    //用户Id
    private String UserHeadImageUrl;//用户头像
    private String OuterAccount;//外部账号
    private String UserNickName;//用户昵称
    private String UserSex;//用户性别
    private String UserSign;//用户个人签名
    private String UserPhone; //用户手机号码
    private String BirthDay; //生日
    /**
     * Stored as a string like the other profile fields; the login and phone-binding models send a
     * form field under the same name.
     */
    private String AccessToken;
    private String RegisterTime;
    private String Remark;
    private String JumpInterface;
    private String BindTip;
    private String CurrentLogonType;
    private String LoginType;

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBindTip() {
        return BindTip;
    }

    public void setBindTip(String bindTip) {
        BindTip = bindTip;
    }

    public String getJumpInterface() {
        return JumpInterface;
    }

    public void setJumpInterface(String jumpInterface) {
        JumpInterface = jumpInterface;
    }

    public String getCurrentLogonType() {
        return CurrentLogonType;
    }

    public void setCurrentLogonType(String currentLogonType) {
        CurrentLogonType = currentLogonType;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }

    public void setRegisterTime(String registerTime) {
        RegisterTime = registerTime;
    }

    public String getOuterAccount() {
        return OuterAccount;
    }

    public void setOuterAccount(String outerAccount) {
        OuterAccount = outerAccount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserHeadImageUrl() {
        return UserHeadImageUrl;
    }

    public void setUserHeadImageUrl(String userHeadImageUrl) {
        UserHeadImageUrl = userHeadImageUrl;
    }

    public String getUserNickName() {
        return UserNickName;
    }

    public void setUserNickName(String userNickName) {
        UserNickName = userNickName;
    }

    public String getUserSex() {
        return UserSex;
    }

    public void setUserSex(String userSex) {
        UserSex = userSex;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getUserSign() {
        return UserSign;
    }

    public void setUserSign(String userSign) {
        UserSign = userSign;
    }

}
