/*
 * Contract for the coupon data: exchanging a coupon with a request bean and loading one user's
 * coupons, each answered through a CunponModelImpl listener.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.app.mine.bean.RequestExchangeBean;
import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface ICunPonModel extends IBaseModel {
    void exchangeCunpon(RequestExchangeBean requestExchangeBean, CunponModelImpl.OnExchangeCunponListener onExchangeCunponListener);

    void loadCunponList(String userId, CunponModelImpl.OnLoadCounponListListener onLoadCounponListListener);
}
