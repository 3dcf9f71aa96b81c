/*
 * Posts feedback text to the feedback endpoint on behalf of the current user and reports back
 * through OnMakeComplaintsListener. The request is tagged with this instance so that cancle can
 * abort it.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.app.mine.api.API;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.zhy.http.okhttp.OkHttpUtils;

public class MakeComplaintsModelImpl implements MakeComplaintsModel {

    @Override
    public void MakeComplaints(String upvalue, final OnMakeComplaintsListener onMakeComplaintsListener) {

        OkHttpUtils
                .post()
                .tag(this)
                .url(API.URL_Tucao)
                .addParams("UserId",Constant.userId )    //用户Id
                //投诉的内容
                .addParams("Content", upvalue)
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onMakeComplaintsListener){
                            // OnSuccess takes no arguments and fires for any reply that reaches
                            // onLoadSuccess, whatever its code; nothing in this class calls
                            // OnFailure.
                            onMakeComplaintsListener.OnSuccess();
                        }
                    }
                }));
    }

    /**
     * 接口，投诉/留言/反馈
     */
    public interface OnMakeComplaintsListener {
        void OnSuccess();
        void OnFailure(final String code, final Exception error);
    }

    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
