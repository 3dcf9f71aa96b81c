/*
 * Order list screen callbacks: toggle progress, show a list of OrderTypeBean, and refresh; unlike
 * its siblings it does not extend IBaseView.
 */
package com.selrolor.tflower.app.home.view;

import com.selrolor.tflower.app.home.bean.OrderTypeBean;

import java.util.List;

public interface IOrderListView {
    void showProgress();

    void hideProgress();

    /**
     * 显示数据
     * @param orderList
     */
    void showData(List<OrderTypeBean> orderList);

    void refresh();
}
