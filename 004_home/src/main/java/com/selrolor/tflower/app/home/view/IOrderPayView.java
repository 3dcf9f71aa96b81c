/*
 * Two callbacks reporting whether a balance payment failed or succeeded.
 */
package com.selrolor.tflower.app.home.view;

public interface IOrderPayView {
    /**
     * 零钱支付失败
     */
    void balancePayFailure();

    /**
     * 零钱支付成功
     */
    void balancePaySuccess();
}
