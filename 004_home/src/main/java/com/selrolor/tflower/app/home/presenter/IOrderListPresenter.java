package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 订单列表的我的订单的Presenter控制层
 */

public interface IOrderListPresenter extends IBasePresenter {

    //获取订单列表
    void loadOrderList(String UserId, String OrderId, String OrderState);

    //订单操作（取消订单、删除订单）；订单状态(9.删除订单  7. 取消订单)
    void opeOrder(String OrderId, String OrderState);
}
