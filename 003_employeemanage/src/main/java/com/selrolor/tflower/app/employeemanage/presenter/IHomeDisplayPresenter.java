/*
 * Loads a user's home display setting and saves a chosen function id for it.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 主页显示设置
 */

public interface IHomeDisplayPresenter extends IBasePresenter {
    void getHomeDisplayList(String userId);

    void saveHomeDisplay(String userId,String functionId);
}
