package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 商品详细的控制层
 */

public interface IProductDetailPresenter extends IBasePresenter {

    //获取商品详细
    void loadProducgtDetail(String GoodId);
}
