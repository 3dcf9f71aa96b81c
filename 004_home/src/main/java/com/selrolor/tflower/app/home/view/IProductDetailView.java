/*
 * Product detail screen contract: beyond IBaseView it adds one callback that receives a
 * ProductDetailBean to display.
 */
package com.selrolor.tflower.app.home.view;

import com.selrolor.tflower.app.home.bean.ProductDetailBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

public interface IProductDetailView extends IBaseView {

    /**
     * 显示数据
     *
     * @param productDetailBean
     */
    void showData(ProductDetailBean productDetailBean);
}
