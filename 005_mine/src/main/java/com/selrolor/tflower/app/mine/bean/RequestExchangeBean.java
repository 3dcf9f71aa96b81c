/*
 * Request body for a coupon exchange. CunponModelImpl serializes it to JSON with fastjson and
 * posts it, so its two properties, the password and the user id, become the fields of that body.
 */
package com.selrolor.tflower.app.mine.bean;

/**
 * 文件描述：兑换优惠券所需参数
 */
public class RequestExchangeBean {
    public RequestExchangeBean(String usersUserId, String password) {
        this.Password = password;
        this.UsersUserId = usersUserId;
    }

    private String Password;

    private String UsersUserId;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getUsersUserId() {
        return UsersUserId;
    }

    public void setUsersUserId(String usersUserId) {
        UsersUserId = usersUserId;
    }
}
