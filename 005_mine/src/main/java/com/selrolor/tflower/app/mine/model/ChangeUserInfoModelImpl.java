/*
 * Posts a single user field change as the form fields UserId, UpdateType and UpdateValue, then
 * maps the server's reply onto OnLoadChangeUserListener. Each request is tagged with this
 * instance, which is what cancle uses to drop any request still pending.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.app.mine.api.API;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class ChangeUserInfoModelImpl implements ChangeUserInfoModel {

    /*修改用户信息支付绑定，绑定手机号*/
    @Override
    public void loadChangeUser(final String userId, final String updateType, final String updateValue,
                               final OnLoadChangeUserListener onLoadChangeUserListener) {
        // The request runs asynchronously, so the listener is called later from the callback and
        // not before loadChangeUser returns.
        OkHttpUtils
                .post()
                .tag(this)
                .url(API.URL_CHANGEUSERINGO)
                .addParams("UserId", userId)
                .addParams("UpdateType", updateType)
                .addParams("UpdateValue", updateValue)
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        // With a null listener the reply is ignored completely, and that includes
                        // the toast for code "2".
                        if (null != onLoadChangeUserListener){
                            // A reply code of "2" counts as a rejection: the server's tip is shown
                            // as a toast and OnFailure gets the code with a null exception. Any
                            // other code is parsed as a UserBean and passed to OnSuccess.
                            if ("2".equals(response.getCode())) {
                                UIUtils.showToastShort(response.getTips());
                                onLoadChangeUserListener.OnFailure(response.getCode(), null);
                            } else {
                                onLoadChangeUserListener.OnSuccess(JsonParseUtil.parseObject(response.getResult(), UserBean.class));
                            }
                        }
                    }
                }));

    }
    /**
     * 接口，修改用户信息
     */
    public interface OnLoadChangeUserListener {
        void OnSuccess(UserBean userBean);
        void OnFailure(final String code, final Exception error);
    }

    @Override
    public void cancle() {
        // Cancels every pending request that was tagged with this instance.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
