package com.selrolor.tflower.app.mine.view;

import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

/**
 * 登陆View层
 */
public interface LoginView extends IBaseView {
    /**
     * 登陆
     */
    void showData(UserBean user);

    /**
     * 跳出页面
     */
    void jump();

}
