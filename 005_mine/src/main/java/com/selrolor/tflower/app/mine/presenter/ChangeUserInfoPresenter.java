/*
 * Presenter contract for sending a user profile update described by a type and a value.
 */
package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 修改个人信息Presenter接口
 */

public interface ChangeUserInfoPresenter extends IBasePresenter {
    void loadChangeUser(String UserId, String UpdateType, String UpdateValue);
}
