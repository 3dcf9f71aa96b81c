package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 商品列表的Presenter控制层
 */

public interface IProductListPresenter extends IBasePresenter {

    //获取商品列表
    void loadProdutList(String GoodsId);
}
