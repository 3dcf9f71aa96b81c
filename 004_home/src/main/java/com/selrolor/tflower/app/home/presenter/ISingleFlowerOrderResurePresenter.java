package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.app.home.bean.OrderAddParamBean;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

import java.util.List;

/**
 * 订单提交，确认订单数据获取的控制层
 */

public interface ISingleFlowerOrderResurePresenter extends IBasePresenter {

    //获取确认订单页的数据
    void loadOrderResure(String UserId);

    //提交订单
    void addOrder(List<OrderAddParamBean> orderAddParamBean);
}
