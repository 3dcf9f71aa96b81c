/*
 * Declares one call that posts a prepared order exchange body, plus the cancel call it inherits
 * from IBaseModel.
 */
package com.selrolor.tflower.app.home.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface ExchangeFlowerCardModel extends IBaseModel {
    void uploadOrderPayMent(String body,ExchangeFlowerCardModelImpl.OnPayMentListener paymentListener);
}
