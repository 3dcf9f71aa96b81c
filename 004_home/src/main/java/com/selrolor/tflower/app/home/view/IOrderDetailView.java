/*
 * Order detail screen contract built on IBaseView: it receives one OrderTypeBean to display and a
 * request to open the order list.
 */
package com.selrolor.tflower.app.home.view;

import com.selrolor.tflower.app.home.bean.OrderTypeBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

public interface IOrderDetailView extends IBaseView{

    /**
     * 显示数据
     */
    void showData(OrderTypeBean orderTypeBean);

    /**
     *  跳转到定单列表界面
     */
    void jumpToOrderList();
}
