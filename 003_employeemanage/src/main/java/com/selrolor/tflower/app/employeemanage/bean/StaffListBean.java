/*
 * Serializable row of the staff list, holding the id, store name, user name, name and head image
 * URL of one employee. All fields are strings with plain getters and setters, and there is no
 * other logic.
 */
package com.selrolor.tflower.app.employeemanage.bean;

import java.io.Serializable;

/**
 * 员工列表
 */
public class StaffListBean implements Serializable {

    /**
     * Id : string
     * StoreName : string
     * UserName : string
     * Name : string
     * HeadImgUrl : string
     */

    private String Id;
    private String StoreName;
    private String UserName;
    private String Name;    //角色
    /**
     * Only the URL string is stored here; nothing in this class loads or checks it.
     */
    private String HeadImgUrl;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }
}
