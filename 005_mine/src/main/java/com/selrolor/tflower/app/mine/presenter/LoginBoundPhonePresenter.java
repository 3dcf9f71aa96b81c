package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * Presenter contract for a phone-bound login request carrying phone, access token, outer account
 * and profile fields.
 */
public interface LoginBoundPhonePresenter extends IBasePresenter {
    void loadLoginBound(String UserPhone, String AccessToken, String OuterAccount, String UserNickName, String UserHeadImageUrl, String UserSex);
}
