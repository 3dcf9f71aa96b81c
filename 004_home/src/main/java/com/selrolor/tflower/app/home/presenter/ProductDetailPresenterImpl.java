/*
 * Loads one product's details through ProductModelImpl and shows them on the detail view. The
 * presenter passes itself as the model's detail listener, so the progress shown in
 * loadProducgtDetail is hidden in onSuccess when the parsed bean arrives.
 */
package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.app.home.bean.ProductDetailBean;
import com.selrolor.tflower.app.home.model.IProductModel;
import com.selrolor.tflower.app.home.model.ProductModelImpl;
import com.selrolor.tflower.app.home.view.IProductDetailView;

/**
 * 商品详细的presenter层
 */
public class ProductDetailPresenterImpl implements IProductDetailPresenter, ProductModelImpl.OnProductDetailListener {

    private IProductDetailView productDetailView;
    private IProductModel singleModel;

    public ProductDetailPresenterImpl(IProductDetailView productDetailView) {
        this.productDetailView = productDetailView;

        singleModel = new ProductModelImpl();
    }

    @Override
    public void loadProducgtDetail(String goodId) {

        productDetailView.showProgress();
        // The model only calls back when a listener is given; passing this guarantees onSuccess is
        // reached.
        singleModel.loadProdutDetail(goodId, this);
    }

    @Override
    public void onSuccess(ProductDetailBean productDetailBean) {

        productDetailView.hiddenProgress();
        // The bean is forwarded as parsed, with no null check here.
        productDetailView.showData(productDetailBean);
    }

    public void cancle() {

        singleModel.cancle();
    }
}
