/*
 * Fetches the commission rate list from the server and hands it to a caller-supplied listener,
 * parsed into CommissionSelectBean objects. CommissionSelect starts an asynchronous GET tagged
 * with this model instance. cancle uses that same tag to drop whatever request is still pending,
 * so a caller that no longer wants the result should call it.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.employeemanage.api.API;
import com.selrolor.tflower.app.employeemanage.bean.CommissionSelectBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class CommissionModelImpl implements ICommissionModel{

    @Override
    public void CommissionSelect(final OnCommissionSelectListener onCommissionSelectListener){

        // Only the success path is forwarded from here. With a null listener the request still
        // runs, but its result is discarded.
        OkHttpUtils.get().tag(this).url(API.getRoyaltyRateList).build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onCommissionSelectListener!=null){
                    // The anonymous TypeReference keeps the List element type for fastjson.
                    onCommissionSelectListener.showCommissionSelectList(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<CommissionSelectBean>>() {
                    }));
                }
            }
        }));

    }

    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public interface OnCommissionSelectListener{
        void showCommissionSelectList(List<CommissionSelectBean> commissionSelectList);
    }
}
