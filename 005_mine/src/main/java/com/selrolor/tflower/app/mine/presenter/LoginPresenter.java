/*
 * Presenter contract for logging in with full credentials, and for an initial login step that
 * takes only a user id.
 */
package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 登录Presenter接口
 */

public interface LoginPresenter extends IBasePresenter {
    void loadLogin(String LoginType, String UserPhone, String AccessToken, String OuterAccount, String UserSex, String UserHeadImageUrl, String UserNickName);

    void LoginInit(String UserId);
}
