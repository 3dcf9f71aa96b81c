/*
 * Drives the coupon screen by loading a user's coupon list and redeeming a coupon code, acting
 * itself as the model's listener for both operations. Each request first shows the view's progress
 * indicator, and each success callback hides it before updating the view. An empty code is
 * rejected locally with a toast. cancle stops the model's pending requests.
 */
package com.selrolor.tflower.app.mine.presenter;

import android.text.TextUtils;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.bean.CunponBean;
import com.selrolor.tflower.app.mine.bean.RequestExchangeBean;
import com.selrolor.tflower.app.mine.model.CunponModelImpl;
import com.selrolor.tflower.app.mine.model.ICunPonModel;
import com.selrolor.tflower.app.mine.view.ICunponView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.List;

/**
 * 优惠券Presenter
 */
public class CunponPresenterImpl implements ICunponPresenter, CunponModelImpl.OnLoadCounponListListener, CunponModelImpl.OnExchangeCunponListener {

    private ICunponView cunponView;
    private ICunPonModel cunPonModel;

    public CunponPresenterImpl(ICunponView cunponView) {

        this.cunponView = cunponView;
        cunPonModel = new CunponModelImpl();
    }

    @Override
    public void loadCunponList(String UserId) {
        cunponView.showProgress();
        // Passing this routes the loaded list to onSuccess(List) below.
        cunPonModel.loadCunponList(UserId, this);
    }

    @Override
    public void exchangeCunpon(String userId, String cardNumber) {

        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the model or
        // shows progress.
        if (TextUtils.isEmpty(cardNumber)) {
            UIUtils.showToastShortCenter(UIUtils.getString(R.string.text_cunpon_code_not_empty));
        }else {
            cunponView.showProgress();
            cunPonModel.exchangeCunpon(new RequestExchangeBean(userId,cardNumber),this);
        }

    }

    @Override
    public void onSuccess(List<CunponBean> cunponList) {
        cunponView.hiddenProgress();
        cunponView.showData(cunponList);
    }

    //兑换优惠券回调
    @Override
    public void onSuccess(String result, Response response) {
        cunponView.hiddenProgress();
        // A result of "1" means the exchange succeeded; any other result shows the server's tip
        // text from the response instead.
        if ("1".equals(result)) { //兑换成功
            UIUtils.showToastShortCenter(UIUtils.getString(R.string.text_cunpon_code_exchange_success));
            cunponView.exchangCunponSuccess();
        } else {
            UIUtils.showToastShortCenter(response.getTips());
        }
    }


    public void cancle() {
        cunPonModel.cancle();
    }
}
