/*
 * Fetches an order-count record for a user over HTTP and hands the parsed bean to a
 * caller-supplied listener. loadMyNumber issues a GET whose URL is built from the user id, and
 * cancle aborts it by the same tag.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.app.mine.api.API;
import com.selrolor.tflower.app.mine.bean.MyNumberBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 订单数量Model类
 */
public class MyNumberModelImpl implements IMyNumberModel {

    /**
     * 网络请求回调
     */
    public interface OnLoadMyNumberListener{
        void OnSuccess(MyNumberBean myNumberBean);
        void OnFailure(String msg, Exception e);
    }

    @Override
    public void loadMyNumber(String UserId, final OnLoadMyNumberListener onLoadMyNumberListener) {

        // Tagging the request with this model instance lets cancle() cancel exactly the requests
        // this instance started.
        OkHttpUtils.get().tag(this).url(API.getOrderNumber(UserId)).build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String result, Response response) {
                // The listener may be null, in which case the parsed result is simply dropped.
                if (onLoadMyNumberListener!=null){
                    onLoadMyNumberListener.OnSuccess(JsonParseUtil.parseObject(response.getResult(),MyNumberBean.class));

                }
            }
        }) );
    }



    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
