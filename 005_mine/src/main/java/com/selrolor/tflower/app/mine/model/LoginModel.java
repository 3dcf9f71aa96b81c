/*
 * Contract for the login call and for loading a profile by user id; both answer through the same
 * listener type.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface LoginModel extends IBaseModel {
    void loadLogin(String loginType, String phone, String accessToken, String outerAccount, String userSex, String userHeadImageUrl,String userNickName, LoginModelImpl.OnLoadLoginListener onLoadLoginListener);
    void LoginInit(String UserId, LoginModelImpl.OnLoadLoginListener onLoadLoginListener);


}
