/*
 * Fetches and changes staff data over HTTP and hands each result to a listener the caller
 * supplies. Reads cover the staff list, the role list and one staff member's details; they are GET
 * requests whose URLs come from API, and their result text is parsed into beans. Writes cover add,
 * update, delete and password reset; they POST a bean serialized as JSON and pass the raw code and
 * Response on unparsed. Every request is tagged with this instance, so cancle() can stop them
 * together. Listeners are called only from onLoadSuccess, and if the listener is null the result
 * is dropped.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.employeemanage.api.API;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.bean.StaffInfoBean;
import com.selrolor.tflower.app.employeemanage.bean.StaffListBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.MediaType;

/**
 * 员工信息Model接口实现
 */

public class StaffModelImpl implements IStaffModel {
    /**
     * Builds the list URL from all four filters and sends the parsed List<StaffListBean> to
     * showStaffList. The listener is declared final so the anonymous callback can still reach it
     * after this method returns.
     */
    @Override
    public void getStaffList(String userId, String pageMaxId, String staffNameorNum, String role, final OnGetStaffListListener onGetStaffListListener) {
        OkHttpUtils.get()
                .tag(this)
                .url(API.getStaffListUrl(userId, pageMaxId,staffNameorNum,role))
                .build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onGetStaffListListener != null){
                    // The TypeReference subclass keeps the generic element type at runtime, which
                    // List.class alone could not carry, so the result is parsed as a list of
                    // StaffListBean.
                    onGetStaffListListener.showStaffList(JsonParseUtil.parseObject(response.getResult(),new TypeReference<List<StaffListBean>>(){}));
                }
            }
        }));
    }

    @Override
    public void getRoleList(String userId,final OnGetRoleListListener onGetRoleListListener) {
        // Follows the same GET-and-parse path as the staff list, but only the user id shapes the
        // URL and the elements are RoleBean.
        OkHttpUtils.get()
                .tag(this)
                .url(API.getRoleListUrl(userId))
                .build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onGetRoleListListener != null) {
                    onGetRoleListListener.showRoleList(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<RoleBean>>() {
                    }));
                }
            }
        }));
    }

    @Override
    public void getStaffInfo(String staffId, final OnGetStaffInfoListener onGetStaffInfoListener) {
        OkHttpUtils.get()
                .tag(this)
                .url(API.getStaffInfo(staffId))
                .build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onGetStaffInfoListener != null) {
                    // A single object is expected here, so the plain class token is enough, unlike
                    // the list reads above.
                    onGetStaffInfoListener.showStaffInfo(JsonParseUtil.parseObject(response.getResult(), StaffInfoBean.class));
                }
            }
        }));
    }

    @Override
    public void addStaff(StaffInfoBean staffInfoBean, final OnStaffOpeListener onAddStaffListener) {
        // The body is the whole bean as JSON, sent with a UTF-8 JSON media type. The server's code
        // and Response reach addStaffSuccess unchanged, so the listener decides what the code
        // means.
        OkHttpUtils.postString().tag(this)
                .url("https://staff.example:444/api/V1_0/Users/PostAddUsers")
                .content(JSON.toJSONString(staffInfoBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onAddStaffListener != null){
                            onAddStaffListener.addStaffSuccess(code,response);
                        }
                    }
                }));
    }

    @Override
    public void updateStaff(StaffInfoBean staffInfoBean, final OnStaffOpeListener onUpdateStaffListener) {
        // Uses the same request shape as addStaff with a different endpoint. The result goes to
        // updateStaffSuccess, so one OnStaffOpeListener can tell the operations apart by which
        // method fires.
        OkHttpUtils.postString().tag(this)
                .url("https://staff.example:444/api/V1_0/Users/PostUpdateUsers")
                .content(JSON.toJSONString(staffInfoBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onUpdateStaffListener != null){
                            onUpdateStaffListener.updateStaffSuccess(code,response);
                        }
                    }
                }));
    }

    @Override
    public void delStaff(String staffId, final OnStaffOpeListener onDelStaffListener) {
        // Only an id is known here, so the body is a StaffInfoBean built from staffId alone; which
        // other fields appear in the JSON depends on that bean.
        OkHttpUtils.postString().tag(this)
                .url("https://staff.example:444/api/V1_0/Users/PostDeleteUsers")
                .content(JSON.toJSONString(new StaffInfoBean(staffId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onDelStaffListener != null){
                            onDelStaffListener.delStaffSuccess(code,response);
                        }
                    }
                }));
    }

    @Override
    public void resetPass(String staffId,final OnStaffOpeListener onresetPassListener) {
        // Sends the same id-only body as delStaff to the password-reset endpoint and reports
        // through resetPassSuccess.
        OkHttpUtils.postString().tag(this)
                .url("https://staff.example:444/api/V1_0/Users/PostResetPassWord")
                .content(JSON.toJSONString(new StaffInfoBean(staffId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onresetPassListener != null){
                            onresetPassListener.resetPassSuccess(code,response);
                        }
                    }
                }));
    }

    @Override
    public void cancle() {
        // Cancels every request tagged with this model instance, which covers all six calls above
        // since each sets tag(this).
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public interface OnGetStaffListListener{
        void showStaffList(List<StaffListBean> staffListBeanList);
    }

    public interface OnGetRoleListListener{
        void showRoleList(List<RoleBean> roleBeanList);
    }

    public interface OnGetStaffInfoListener{
        void showStaffInfo(StaffInfoBean staffInfoBean);
    }

    /**
     * One listener serves all four write operations, so an implementer must supply all four
     * methods even if it triggers only one.
     */
    public interface OnStaffOpeListener{
        void addStaffSuccess(String code,Response response);
        void updateStaffSuccess(String code,Response response);
        void delStaffSuccess(String code,Response response);
        void resetPassSuccess(String code,Response response);
    }
}
