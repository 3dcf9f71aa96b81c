package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

import java.util.List;

/**
 * 订单列表支付的Presenter控制层
 */

public interface IOrderPayPresenter extends IBasePresenter {

    //上传支付状态
    void uploadPayType(List<String> orderidList);
}
