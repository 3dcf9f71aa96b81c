/*
 * Loads the product list for a goods id through ProductModelImpl and shows it on the list view.
 * The presenter is the model's list listener, so the progress shown before the request is hidden
 * in onSuccess just before the list is displayed.
 */
package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.app.home.bean.ProductBean;
import com.selrolor.tflower.app.home.model.IProductModel;
import com.selrolor.tflower.app.home.model.ProductModelImpl;
import com.selrolor.tflower.app.home.view.IProductListView;

import java.util.List;

/**
 * 商品列表的presenter层
 */

public class ProductListPresenterImpl implements IProductListPresenter, ProductModelImpl.OnProductListLoadListener {

    private IProductListView productListView;
    private IProductModel productModel;

    public ProductListPresenterImpl(IProductListView productListView) {

        this.productListView = productListView;

        productModel = new ProductModelImpl();
    }

    @Override
    public void loadProdutList(String goodsId) {

        productListView.showProgress();

        // Passing this routes the parsed list to onSuccess below.
        productModel.loadProdutList(goodsId, this);
    }

    public void cancle() {

        // Cancels the model's tagged requests, so a late reply no longer reaches the view.
        productModel.cancle();
    }

    @Override
    public void onSuccess(List<ProductBean> productList) {

        productListView.hiddenProgress();
        productListView.showProductList(productList);
    }
}
