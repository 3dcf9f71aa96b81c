/*
 * Contract for binding a phone number to a third-party login account, with that account's profile
 * fields sent along.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface LoginBoundPhoneModel extends IBaseModel {
    void loadLoginBound(String userPhone,String accessToken,String outerAccount,String userNickName,String  userHeadImageUrl,String userSex,LoginBoundPhoneModelImpl.OnLoadLoginBoundListener onLoadLoginBoundListener);
}
