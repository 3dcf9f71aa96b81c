/*
 * Product list screen contract: extends IBaseView with one callback that receives the list of
 * ProductBean items to display.
 */
package com.selrolor.tflower.app.home.view;

import com.selrolor.tflower.app.home.bean.ProductBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

import java.util.List;

public interface IProductListView extends IBaseView {

    /**
     * 显示商品列表数据
     *
     * @param productList
     */
    void showProductList(List<ProductBean> productList);


}
