/*
 * Handles two login paths against a LoginModelImpl created in the constructor. loadLogin shows
 * progress and sends the login type, phone, token, account and profile fields. On the callback it
 * hides progress, then either shows the user and jumps or toasts a failure message. LoginInit
 * sends only a user id and, on a non-null user, does the same show-and-jump. cancle forwards to
 * the model.
 */
package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.app.mine.model.LoginModel;
import com.selrolor.tflower.app.mine.model.LoginModelImpl;
import com.selrolor.tflower.app.mine.view.LoginView;
import com.selrolor.tflower.lib.base.util.UIUtils;

/**
 * 登录Presenter
 */
public class LoginPresenterImpl implements LoginPresenter {

    private LoginView loginView;
    private LoginModel loginMode;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        loginMode = new LoginModelImpl();
    }

    @Override
    public void loadLogin(String LoginType, String UserPhone, String AccessToken, String OuterAccount, String UserSex, String UserHeadImageUrl, String UserNickName) {
        loginView.showProgress();
        loginMode.loadLogin(LoginType, UserPhone, AccessToken, OuterAccount, UserSex, UserHeadImageUrl, UserNickName, new LoginModelImpl.OnLoadLoginListener() {
            @Override
            public void OnSuccess(UserBean userBean) {
                // Progress is hidden before the null check so that it is cleared on both outcomes.
                loginView.hiddenProgress();
                if (userBean!=null){
                    loginView.showData(userBean);
                    loginView.jump();
                }else {
                    UIUtils.showToastLong(UIUtils.getString(R.string.text_login_failure));
                }
            }


        });
    }

    @Override
    public void LoginInit(String UserId) {
        // This path has no progress indicator or failure toast, so a null user leaves the screen
        // unchanged.
        loginMode.LoginInit(UserId, new LoginModelImpl.OnLoadLoginListener() {
            @Override
            public void OnSuccess(UserBean userBean) {
                if (userBean != null) {
                    loginView.showData(userBean);
                    loginView.jump();
                }
            }

        });
    }

    /**
     * 取消网络加载
     */
    public void cancle() {
        loginMode.cancle();
    }

}
