/*
 * Presenter contract for loading app start-up info, extending the base presenter.
 */
package com.selrolor.tflower.app.main.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

public interface IMainInfoPresenter extends IBasePresenter{
    /**
     * 获取app初始信息
     */
    void loadAppInit();
}
