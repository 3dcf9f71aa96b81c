/*
 * Loads the user's order list and runs cancel or delete operations on its orders through
 * OrderModelImpl. The presenter is also the model's list listener, so loaded lists come back
 * through onSuccess. Empty query arguments are replaced with "0" before the request is made. After
 * a successful operation, reloading is left to the view through refresh().
 */
package com.selrolor.tflower.app.home.presenter;

import android.text.TextUtils;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.OrderTypeBean;
import com.selrolor.tflower.app.home.model.IOrderModel;
import com.selrolor.tflower.app.home.model.OrderModelImpl;
import com.selrolor.tflower.app.home.view.IOrderListView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.List;

/**
 * 订单列表的数据逻辑的presenter层（取消订单、删除订单）
 */
public class OrderListPresenterImpl implements IOrderListPresenter, OrderModelImpl.OnLoadOrderListListener {

    private IOrderListView orderListView;
    private IOrderModel orderModel;

    public OrderListPresenterImpl(IOrderListView orderListView) {
        this.orderListView = orderListView;

        orderModel = new OrderModelImpl();
    }

    @Override
    public void loadOrderList(String UserId, String OrderId, String OrderState) {

        // This test must run before OrderId is replaced with "0" below. If the two steps were
        // swapped, OrderId would never be empty here and the progress would never show.
        if (TextUtils.isEmpty(OrderId)) {
            orderListView.showProgress();
        }

        if (TextUtils.isEmpty(OrderId)) OrderId = "0";

        // An empty state becomes "0", which the inline note says queries all orders; for example,
        // ("u", "", null) is sent as ("u", "0", "0").
        if (TextUtils.isEmpty(OrderState)) OrderState = "0";//默认查询全部

        orderModel.loadOrderList(UserId, OrderId, OrderState, this);
    }

    //订单操作（删除订单、取消订单）
    @Override
    public void opeOrder(String OrderId, String OrderState) {

        //取消订单或者删除订单（9.删除订单  7. 取消订单）
        orderModel.orderOpe(OrderId, OrderState, new OrderModelImpl.OnOrderOpeListener() {
            @Override
            public void onSuccess(String code, Response response) {

                if ("1".equals(code)) {

                    UIUtils.showToastShort(UIUtils.getString(R.string.text_order_ope_success));
                    // The list is not patched locally; the view's refresh decides how to reload
                    // after a cancel or delete.
                    orderListView.refresh();
                    
                } else if (TextUtils.isEmpty(code)) {// 联网失败

                    // A null or empty code means a network failure; other codes that are not "1"
                    // are ignored silently.
                    UIUtils.showToastShort(UIUtils.getString(R.string.text_connnect_failure));
                }
            }
        });
    }

    @Override
    public void onSuccess(List<OrderTypeBean> orderList) {

        // Hidden unconditionally, including after loads with a non-empty OrderId where no progress
        // was shown.
        orderListView.hideProgress();

        orderListView.showData(orderList);
    }

    public void cancle() {

        orderModel.cancle();
    }
}
