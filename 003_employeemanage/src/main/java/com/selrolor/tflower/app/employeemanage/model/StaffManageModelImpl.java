/*
 * Loads the child entries of a module for a user and delivers them as a List of StaffManageBean.
 * getStaffManageList sends an asynchronous GET tagged with this instance and forwards only a
 * successful result. With a null listener the request still runs, but the result is dropped.
 * cancle cancels whatever is still pending under that tag, so a caller leaving the screen should
 * call it.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.employeemanage.api.API;
import com.selrolor.tflower.app.employeemanage.bean.StaffManageBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class StaffManageModelImpl implements IStaffManageModel {
    @Override
    public void getStaffManageList(String userId, String modularId, final OnGetStaffManageListListener onGetStaffManageListListener) {
        OkHttpUtils.get().tag(this).url(API.getModularChild(userId, modularId)).build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onGetStaffManageListListener!=null){
                    // The anonymous TypeReference keeps the element type.
                    onGetStaffManageListListener.showStaffManageList(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<StaffManageBean>>() {
                    }));
                }
            }
        }));
    }

    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * The only channel through which this model returns data. Failed requests never reach it,
     * since only onLoadSuccess calls it.
     */
    public interface OnGetStaffManageListListener{
        void showStaffManageList(List<StaffManageBean> staffManageList);
    }
}
