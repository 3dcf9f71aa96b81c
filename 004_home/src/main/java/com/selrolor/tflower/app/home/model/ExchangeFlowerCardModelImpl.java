/*
 * Posts a JSON body built by the caller to the order exchange endpoint. On success it forwards the
 * status code and raw Response to the listener. The request is tagged with this instance, so
 * cancle() can stop it while it runs.
 */
package com.selrolor.tflower.app.home.model;

import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;

public class ExchangeFlowerCardModelImpl implements ExchangeFlowerCardModel {

    @Override
    public void uploadOrderPayMent(String body,OnPayMentListener paymentListener) {
        // The body is sent unchanged with a UTF-8 JSON media type; nothing here builds or checks
        // it.
        OkHttpUtils
                .postString()
                .tag(this)
                .url("https://203.0.113.1:8002/api/V1_0/Orders/PostOrderExchange")
                .content(body)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != paymentListener) {
                            paymentListener.OnSuccess(code,response);
                        }
                    }
                }));
    }

    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Called only from the success callback, with the status code and the unparsed Response.
     */
    public interface OnPayMentListener {
        void OnSuccess(String status, Response response);
    }

}
