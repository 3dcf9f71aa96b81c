package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 订单数量Presenter接口
 */
public interface IMyNumberPresenter extends IBasePresenter {
    //加载订单数量
    void loadMyNumber(String UserId);
}
