/*
 * Cancels or deletes a single order through OrderModelImpl and turns the server reply into a toast
 * plus a jump back to the order list. The order state passed in selects the action, "7" to cancel
 * and "9" to delete, and the same value picks the success message when the reply arrives.
 */
package com.selrolor.tflower.app.home.presenter;

import android.text.TextUtils;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.model.IOrderModel;
import com.selrolor.tflower.app.home.model.OrderModelImpl;
import com.selrolor.tflower.app.home.view.IOrderDetailView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;

/**
 * 订单详细的数据逻辑的presenter层（取消订单、删除订单）
 */
public class OrderDetailPresenterImpl implements IOrderDetailPresenter, OrderModelImpl.OnLoadOrderDetailListener {

    private IOrderDetailView orderDetailView;
    private IOrderModel orderModel;

    public OrderDetailPresenterImpl(IOrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;

        // The model is created per presenter, so each detail screen gets its own OrderModelImpl.
        orderModel = new OrderModelImpl();
    }

    @Override
    public void loadOrderDetail(String OrderId) {

        orderDetailView.showProgress();
    }

    //订单操作（删除订单、取消订单）
    @Override
    public void orderOpe(final String OrderId, final String OrderState) {

        //取消订单或者删除订单（9.删除订单  7. 取消订单）
        orderModel.orderOpe(OrderId, OrderState, new OrderModelImpl.OnOrderOpeListener() {
            @Override
            public void onSuccess(String code, Response response) {

                // A code of "1" with any state other than "7" or "9" shows nothing and stays on
                // the page.
                if ("1".equals(code)) {

                    if ("7".equals(OrderState)) {

                        UIUtils.showToastShort(UIUtils.getString(R.string.text_order_cancle_success));
                        orderDetailView.jumpToOrderList();
                    } else if ("9".equals(OrderState)) {

                        UIUtils.showToastShort(UIUtils.getString(R.string.text_order_del_success));
                        orderDetailView.jumpToOrderList();
                    }
                } else if (TextUtils.isEmpty(code)) {// 联网失败

                    // A null or empty code is read as a network failure; other codes that are not
                    // "1" produce no feedback.
                    UIUtils.showToastShort(UIUtils.getString(R.string.text_connnect_failure));
                }
            }
        });
    }

    public void cancle() {
    }
}
