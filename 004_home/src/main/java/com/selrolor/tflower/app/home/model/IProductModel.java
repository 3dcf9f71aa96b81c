/*
 * Declares loading a product list for an area and loading one product's detail, each reporting
 * through a listener defined in ProductModelImpl.
 */
package com.selrolor.tflower.app.home.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IProductModel extends IBaseModel {
        void loadProdutList(String area, ProductModelImpl.OnProductListLoadListener onProductLoadListener);
        void loadProdutDetail(String goodsid, ProductModelImpl.OnProductDetailListener onProductDetailListener);
}
