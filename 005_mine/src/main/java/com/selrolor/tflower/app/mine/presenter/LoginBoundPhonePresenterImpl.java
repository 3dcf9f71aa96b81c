/*
 * Passes phone-binding login data from the view to a LoginBoundPhoneModelImpl created in the
 * constructor. When a user arrives, it shows the returned UserBean on the view. Unlike the login
 * presenter, it neither shows progress nor navigates afterwards. cancle forwards to the model.
 */
package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.app.mine.model.LoginBoundPhoneModel;
import com.selrolor.tflower.app.mine.model.LoginBoundPhoneModelImpl;
import com.selrolor.tflower.app.mine.view.LoginBoundPhoneView;

public class LoginBoundPhonePresenterImpl implements LoginBoundPhonePresenter {

    /**
     * Both fields are package-private and are set once in the constructor.
     */
    LoginBoundPhoneView loginBoundPhoneView;
    LoginBoundPhoneModel loginBoundPhoneModel;

    public LoginBoundPhonePresenterImpl(LoginBoundPhoneView loginBoundPhoneView) {
        this.loginBoundPhoneView = loginBoundPhoneView;
        loginBoundPhoneModel = new LoginBoundPhoneModelImpl();
    }

    @Override
    public void loadLoginBound(String UserPhone, String AccessToken, String OuterAccount, String UserNickName, String UserHeadImageUrl, String UserSex) {
        loginBoundPhoneModel.loadLoginBound(UserPhone, AccessToken, OuterAccount, UserNickName, UserHeadImageUrl, UserSex, new LoginBoundPhoneModelImpl.OnLoadLoginBoundListener() {
            @Override
            public void OnSuccess(UserBean userBean) {
                // A null bean is ignored, so the view is only called with a real user.
                if (userBean != null) {
                    loginBoundPhoneView.showLoginBoundData(userBean);
                }

            }


            @Override
            public void OnFailure(String msg, Exception e) {

            }
        });

    }

    public void cancle() {
        loginBoundPhoneModel.cancle();
    }
}
