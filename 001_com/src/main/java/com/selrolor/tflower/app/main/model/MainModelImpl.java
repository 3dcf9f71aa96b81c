/*
 * Fetches app start-up info with a GET request and forwards the success result to a listener. Each
 * request is tagged with this instance, so cancle() can cancel every request it started that is
 * still in flight. The presenter supplies itself as the listener and calls cancle() when it is
 * done.
 */
package com.selrolor.tflower.app.main.model;

import com.selrolor.tflower.app.main.api.API;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

public class MainModelImpl implements IAppMainModel {
    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }
    @Override
    public void getAppInit(final OnGetInitInfoListener onGetInitInfoListener) {
          OkHttpUtils.get().url(API.GetAppInit_URL)
                  .tag(this)
                  .build()
                  .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                      @Override
                      public void onLoadSuccess(String code, Response response) {
                          // The listener may be null, and the result is then dropped.
                          if(onGetInitInfoListener != null){
                              onGetInitInfoListener.loadInitInfoSuccess(code,response);
                          }
                      }
                  }));
    }

    public interface OnGetInitInfoListener {
        void loadInitInfoSuccess(String code, Response response);
    }
}
