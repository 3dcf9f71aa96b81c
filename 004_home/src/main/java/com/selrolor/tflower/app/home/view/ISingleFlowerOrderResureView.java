/*
 * Callbacks for the single-flower order confirmation screen: toggle progress, show the
 * confirmation bean, enable or disable a button, and receive the FlowerOrderAddBean once an order
 * is added. It is declared standalone, without IBaseView, so it carries its own progress methods.
 */
package com.selrolor.tflower.app.home.view;

import com.selrolor.tflower.app.home.bean.FlowerOrderAddBean;
import com.selrolor.tflower.app.home.bean.SingleFlowerOrderResureBean;

public interface ISingleFlowerOrderResureView {
    void showProgress();

    void hiddenProgress();

    /**
     * 显示数据
     *
     * @param singleFlowerOrderResureBean
     */
    void showData(SingleFlowerOrderResureBean singleFlowerOrderResureBean);

    /**
     * 按钮能点击
     */
    void btnCanPress();

    /**
     * 按钮不能点击
     */
    void btnCannotPress();

    /**
     * 提交单品预约成功
     *
     * @param orderAdd
     */
    void addOrderSuccess(FlowerOrderAddBean orderAdd);
}
