/*
 * Loads the data for the order confirmation page and submits new orders through OrderModelImpl.
 * Both actions show progress first and hide it in their callbacks. Submitting also disables the
 * submit button until the reply arrives. The page data comes back through onSuccess because the
 * presenter is the model's confirmation listener, while each submission uses its own anonymous
 * listener.
 */
package com.selrolor.tflower.app.home.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.FlowerOrderAddBean;
import com.selrolor.tflower.app.home.bean.OrderAddParamBean;
import com.selrolor.tflower.app.home.bean.SingleFlowerOrderResureBean;
import com.selrolor.tflower.app.home.model.IOrderModel;
import com.selrolor.tflower.app.home.model.OrderModelImpl;
import com.selrolor.tflower.app.home.view.ISingleFlowerOrderResureView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.List;

/**
 * 订单提交，确认订单数据获取
 */
public class SingleFlowerOrderResurePresenterImpl implements ISingleFlowerOrderResurePresenter, OrderModelImpl.OnLoadSingleFlowerOrderResureListener {

    private ISingleFlowerOrderResureView orderResureView;
    private IOrderModel orderModel;

    public SingleFlowerOrderResurePresenterImpl(ISingleFlowerOrderResureView orderResureView) {
        this.orderResureView = orderResureView;

        orderModel = new OrderModelImpl();
    }

    @Override
    public void loadOrderResure(String UserId) {

        orderResureView.showProgress();

        // Passing this means the confirmation data arrives in onSuccess below, which hides the
        // progress shown here.
        orderModel.loadSingleFlowerOrderResure(UserId, this);
    }

    @Override
    public void addOrder(List<OrderAddParamBean> orderAddParamList) {

        orderResureView.showProgress();
        // Disabling the button stops a second submission while one is still waiting for its reply.
        orderResureView.btnCannotPress();

        // The whole parameter list is serialized to one JSON string with fastjson and sent as a
        // single request.
        orderModel.singleFlowerOrderAdd(JSON.toJSONString(orderAddParamList), new OrderModelImpl.OnLoadSingleFlowerOrderAddListener() {
            @Override
            public void onSuccess(Response response, FlowerOrderAddBean flowerOrderAddBean) {

                orderResureView.hiddenProgress();
                // Progress and button state are restored before the outcome is checked, so they
                // recover on success, failure and network error alike.
                orderResureView.btnCanPress();

                // A null response is read as a network failure, separate from a server reply with
                // a failing code.
                if (response != null) {

                    if ("1".equals(response.getCode())) {//提交成功

                        UIUtils.showToastShort(UIUtils.getString(R.string.text_order_add_success));
                        // Only on code "1" is the returned FlowerOrderAddBean handed to the view.
                        orderResureView.addOrderSuccess(flowerOrderAddBean);

                    } else if (!TextUtils.isEmpty(response.getTips())) {//添加订单失败;

                        // On failure the server's own tip is preferred; the generic add-failure
                        // text is used only when the tip is null or empty.
                        UIUtils.showToastShort(response.getTips());

                    } else {//添加订单失败，无提示

                        UIUtils.showToastShort(UIUtils.getString(R.string.text_order_add_failure));
                    }
                } else {// 联网失败

                    UIUtils.showToastShort(UIUtils.getString(R.string.text_connnect_failure));
                }
            }
        });
    }

    @Override
    public void onSuccess(SingleFlowerOrderResureBean singleFlowerOrderResureBean) {

        orderResureView.hiddenProgress();

        // The bean is passed on as received; the view is responsible for any null handling.
        orderResureView.showData(singleFlowerOrderResureBean);
    }

    public void cancle() {

        // Cancels the model's pending requests, covering both the page load and any submission
        // still in flight.
        orderModel.cancle();
    }
}
