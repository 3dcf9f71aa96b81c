package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 订单详细；取消订单、删除订单；订单逻辑的控制层
 */

public interface IOrderDetailPresenter extends IBasePresenter {

    //获取订单详细
    void loadOrderDetail(String OrderId);

    //订单操作（取消订单、删除订单）；订单状态(9.删除订单  7. 取消订单)
    void orderOpe(String OrderId, String OrderState);
}
