/*
 * Fetches a product list or one product's details over HTTP GET through OkHttpUtils. The JSON
 * result is parsed with fastjson and passed to the listener interfaces declared at the bottom of
 * this class. Every request is tagged with this model instance, so cancle() aborts the list and
 * detail requests this instance started and leaves other instances' requests alone. Parsing
 * happens inside the ResultCallBack success hook, and only when a listener was supplied.
 */
package com.selrolor.tflower.app.home.model;

import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.home.api.API;
import com.selrolor.tflower.app.home.bean.ProductBean;
import com.selrolor.tflower.app.home.bean.ProductDetailBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 商品的model实现
 */
public class ProductModelImpl implements IProductModel {

    @Override
    public void cancle() {
        // ProductModelImpl.this is the same object that both load methods pass to tag(this), so
        // this one call cancels every pending request this instance started.
        OkHttpUtils.getInstance().cancelTag(ProductModelImpl.this);
    }

    /**
     * 获取商品列表
     */
    @Override
    public void loadProdutList(String goodsId, final OnProductListLoadListener onProductListLoadListener) {

        OkHttpUtils
                .get()
                .tag(this)
                .url(API.getGoodsList(goodsId))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {

                    @Override
                    public void onLoadSuccess(String code, Response response) {

                        // The TypeReference keeps the generic element type, so the JSON array
                        // becomes a List of ProductBean rather than a list of untyped maps.
                        List<ProductBean> productList = null;

                        // With a null listener nothing is parsed and the result is dropped.
                        if (onProductListLoadListener != null) {
                            //解析
                            productList = JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<ProductBean>>() {
                            });
                            onProductListLoadListener.onSuccess(productList);
                        }
                    }
                }));
    }

    /**
     * 获取商品详细
     */
    @Override
    public void loadProdutDetail(String goodId, final OnProductDetailListener onProductDetailListener) {

        OkHttpUtils
                .get()
                .tag(this)
                .url(API.getGoodsInfo(goodId))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {

                    @Override
                    public void onLoadSuccess(String code, Response response) {

                        ProductDetailBean productDetailBean = null;

                        // The detail result is a single object, so it is parsed by class instead
                        // of by TypeReference; it is skipped entirely when no listener was given.
                        if (onProductDetailListener != null) {
                            //解析
                            productDetailBean = JsonParseUtil.parseObject(response.getResult(), ProductDetailBean.class);
                            onProductDetailListener.onSuccess(productDetailBean);
                        }
                    }
                }));
    }

    /**
     * 获取商品列表接口回调
     */
    public interface OnProductListLoadListener {

        /**
         * Implemented by ProductListPresenterImpl, which passes itself in as this listener.
         */
        void onSuccess(List<ProductBean> productList);
    }

    /**
     * 获取商品详细接口回调
     */
    public interface OnProductDetailListener {

        /**
         * Implemented by ProductDetailPresenterImpl, which passes itself in as this listener.
         */
        void onSuccess(ProductDetailBean productDetailBean);
    }
}
