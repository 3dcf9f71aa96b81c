/*
 * Reports paid orders to the server through ExchangeFlowerCardModelImpl and shows the outcome to
 * the payment view. The presenter is itself the model's payment listener, so uploadPayType sends
 * the request and OnSuccess receives the reply. A code of "1" means success; anything else is
 * treated as a failure with a toast.
 */
package com.selrolor.tflower.app.home.presenter;

import android.text.TextUtils;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.model.ExchangeFlowerCardModel;
import com.selrolor.tflower.app.home.model.ExchangeFlowerCardModelImpl;
import com.selrolor.tflower.app.home.view.IOrderPayView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.List;

/**
 * 订单支付的数据逻辑的presenter层（通知服务器支付）
 */
public class OrderPayPresenterImpl implements IOrderPayPresenter, ExchangeFlowerCardModelImpl.OnPayMentListener {

    private IOrderPayView orderPayView;
    private ExchangeFlowerCardModel flowerCardModel;

    public OrderPayPresenterImpl(IOrderPayView orderPayView) {
        this.orderPayView = orderPayView;

        flowerCardModel = new ExchangeFlowerCardModelImpl();
    }

    @Override
    public void uploadPayType(List<String> orderIdList) {

        // The id list is sent as its toString text; with the JDK list classes, ids 12 and 34
        // become "[12, 34]".
        flowerCardModel.uploadOrderPayMent(orderIdList.toString(), this);
    }

    @Override
    public void OnSuccess(String code, Response response) {

        if ("1".equals(code)) {

            UIUtils.showToastShort(UIUtils.getString(R.string.text_balnce_pay_success));
            orderPayView.balancePaySuccess();

        } else {

            // A missing server tip is replaced on the response object itself with the generic
            // server-failure text, so the toast never shows an empty message.
            if (TextUtils.isEmpty(response.getTips()))
                response.setTips(UIUtils.getString(R.string.text_server_failure));

            UIUtils.showToastShort(String.valueOf(response.getTips()));
            // Called for every code that is not "1", after the toast.
            orderPayView.balancePayFailure();
        }

    }

    public void cancle() {

        flowerCardModel.cancle();
    }
}
