package com.selrolor.tflower.app.mine.view;

import com.selrolor.tflower.app.mine.bean.UserBean;

/**
 * 登陆绑定手机号
 */
public interface LoginBoundPhoneView {
    /**
     * 显示登陆绑定数据
     * @param userBean
     */
    void showLoginBoundData(UserBean userBean);


}
