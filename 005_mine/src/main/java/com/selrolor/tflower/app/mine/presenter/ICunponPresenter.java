package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 优惠券Presenter
 */

public interface ICunponPresenter extends IBasePresenter {

    //加载优惠券列表
    void loadCunponList(String userId);
    //兑换优惠券
    void exchangeCunpon(String userId, String cardNumber);
}
