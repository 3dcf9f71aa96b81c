/*
 * Fetches the user's coupon list and submits coupon exchanges to the gift card endpoints,
 * reporting each result through its own listener interface. Both requests are tagged with this
 * instance so that cancle can drop them together.
 */
package com.selrolor.tflower.app.mine.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.mine.api.API;
import com.selrolor.tflower.app.mine.bean.CunponBean;
import com.selrolor.tflower.app.mine.bean.RequestExchangeBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.MediaType;

public class CunponModelImpl implements ICunPonModel {

    @Override
    public void loadCunponList(final String userId, final OnLoadCounponListListener onLoadCounponListListener) {
        OkHttpUtils
                .get()
                .tag(this)
                .url(API.getCardInfo(userId))
                .addParams("userid", userId)
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onLoadCounponListListener){
                            // The result is parsed as a JSON array of CunponBean objects; the
                            // TypeReference subclass keeps the List element type, which a plain
                            // class argument would lose to erasure.
                            onLoadCounponListListener.onSuccess(JsonParseUtil.parseObject(response.getResult(),
                                    new TypeReference<List<CunponBean>>() {}));
                        }
                    }
                }));
    }

    @Override
    public void exchangeCunpon(final RequestExchangeBean requestExchangeBean,
                               final OnExchangeCunponListener onExchangeCunponListener) {
        OkHttpUtils
                .postString()
                .tag(this)
                .url(API.URL_PutCardExchange)
                .content(JSON.toJSONString(requestExchangeBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onExchangeCunponListener){
                            // Unlike the list request, the raw code and Response are passed on
                            // unchanged, so the caller decides what counts as a successful
                            // exchange.
                            onExchangeCunponListener.onSuccess(code, response);
                        }
                    }
                }));
    }

    /**
     * 接口，兑换优惠券
     */
    public interface OnExchangeCunponListener {
        void onSuccess(String code, Response response);
    }

    /**
     * 接口，优惠券列表
     */
    public interface OnLoadCounponListListener {
        void onSuccess(List<CunponBean> cunponList);
    }

    @Override
    public void cancle() {
        // Cancels both kinds of request still pending under this instance's tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
