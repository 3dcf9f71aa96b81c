/*
 * Loads and saves a user's home-screen display settings over HTTP. Both requests are asynchronous
 * GETs tagged with this instance. Both report back through the one OnHomeDisplayListListener,
 * which therefore has a callback for each operation. cancle cancels every request still pending
 * under that tag.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.selrolor.tflower.app.employeemanage.api.API;
import com.selrolor.tflower.app.employeemanage.bean.HomeDisplayBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

public class HomeDisplayModelImpl implements IHomeDisplayModel {

    @Override
    public void getHomeDisplyList(String userId, final OnHomeDisplayListListener onHomeDisplayListListener) {
        // The user id goes into the URL built by API, and the result is parsed as a single
        // HomeDisplayBean, not a list.
        OkHttpUtils.get().tag(this).url(API.getHomeDisplyList(userId)).build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onHomeDisplayListListener!=null){
                    onHomeDisplayListListener.onGetHomeDisplayListSuccess(JsonParseUtil.parseObject(response.getResult(),HomeDisplayBean.class));
                }
            }
        }));
    }

    @Override
    public void getHomeDisplySave(String userId, String functionId, final OnHomeDisplayListListener onHomeDisplayListListener) {
        // The save is a GET too, with both ids in the URL. The raw code and Response are passed on
        // unparsed, so the caller judges the outcome.
        OkHttpUtils.get().tag(this).url(API.getHomeDisplySave(userId, functionId)).build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onHomeDisplayListListener!=null){
                    onHomeDisplayListListener.saveHomeDisplaySuccess(code,response);
                }
            }
        }));
    }

    @Override
    public void cancle() {

        OkHttpUtils.getInstance().cancelTag(this);

    }

    public interface OnHomeDisplayListListener{
        void onGetHomeDisplayListSuccess(HomeDisplayBean homeDisplayBean);
        void saveHomeDisplaySuccess(String code, Response response);

    }

}
