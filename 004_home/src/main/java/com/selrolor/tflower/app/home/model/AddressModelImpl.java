/*
 * Sends the address requests of the home module: list, edit, add, mark as default and delete a
 * user's delivery addresses. Every request is a form POST tagged with this model instance, so
 * cancle() stops all of them that are still running. Each response passes through ResultCallBack,
 * and only its success path is forwarded. The list call parses the result into AddressBean
 * objects; the other calls hand the status code and raw Response to the caller.
 */
package com.selrolor.tflower.app.home.model;

import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * cancle() cancels by this instance, so every request started through the same instance is
 * cancelled together.
 */
public class AddressModelImpl implements IAddressModel {

    @Override
    public void loadAddresList(String userId, String type, OnLoadAddresListListener addressListListener) {
        // Posts the user id and type unchanged, then parses the result field into a list of
        // AddressBean.
        OkHttpUtils
                .post()
                .tag(this)
                .addParams("UserId", userId)
                .addParams("Type", type)
                .url("https://api.flowershop.example/API/2_1/AddressList.aspx")
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        // The parse runs inside this check, so with a null listener the response
                        // is dropped without being parsed.
                        if (null != addressListListener) {
                            addressListListener.onSuccess(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<AddressBean>>() {
                            }));
                        }
                    }
                }));
    }

    @Override
    public void modifyAddress(String addressId, String persion, String phone, String province, String city, String area,
                              String addressLonglat, String address, String lng, String lat, String isDefault,
                              OnModifyAddresListener modifyAddresListener) {
        // Posts every field of the address under the parameter names shown. The address argument
        // goes out as AddressNumber, and lng and lat as Long and Lat, so renaming a key here
        // changes what the server receives.
        OkHttpUtils
                .post()
                .tag(this)
                .addParams("AddressId", addressId)
                .addParams("Persion", persion)
                .addParams("Phone", phone)
                .addParams("Province", province)
                .addParams("City", city)
                .addParams("Area", area)
                .addParams("AddressLonglat", addressLonglat)
                .addParams("AddressNumber", address)
                .addParams("Long", lng)
                .addParams("Lat", lat)
                .addParams("IsDefault", isDefault)
                .url("https://api.flowershop.example/API/2_1/AddressUpdate.aspx")
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != modifyAddresListener) {
                            modifyAddresListener.onSuccess(code, response);
                        }
                    }
                }));
    }

    @Override
    public void addAddress(String userId, String persion, String phone,
                           String province, String city, String area,
                           String addressLonglat, String address, String lng, String lat, String isDefault, OnAddAddresListener addAddresListener) {
        // Sends the same fields as modifyAddress, but keyed by UserId instead of AddressId.
        OkHttpUtils
                .post()
                .tag(this)
                .addParams("UserId", userId)
                .addParams("Persion", persion)
                .addParams("Phone", phone)
                .addParams("Province", province)
                .addParams("City", city)
                .addParams("Area", area)
                .addParams("AddressLonglat", addressLonglat)
                .addParams("AddressNumber", address)
                .addParams("Long", lng)
                .addParams("Lat", lat)
                .addParams("IsDefault",isDefault)
                .url("https://api.flowershop.example/API/2_1/AddressAdd.aspx")
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != addAddresListener) {
                            addAddresListener.onSuccess(code, response);
                        }
                    }
                }));
    }

    @Override
    public void defaultAddress(String userId, String addressid,OnDefaultAddresListener defaultAddresListener) {
        // Sends both the user id and the address id; the listener gets the status code and the
        // full Response and decides what to refresh.
        OkHttpUtils.post()
                .tag(this)
                .addParams("UserId", userId)
                .addParams("AddressId", addressid)
                .url("https://api.flowershop.example/API/2_1/AddressIsDefault.aspx")
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != defaultAddresListener) {
                            defaultAddresListener.onSuccess(code,response);
                        }
                    }
                }));
    }

    @Override
    public void delAddress(String addressid,OnDelAddressListener delAddressListener) {
        // Only the address id is sent, with no user id; the listener receives the raw status and
        // Response.
        OkHttpUtils.post()
                .tag(this)
                .addParams("AddressId", addressid)
                .url("https://api.flowershop.example/API/2_1/AddressDelete.aspx")
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != delAddressListener) {
                            delAddressListener.onSuccess(code,response);
                        }
                    }
                }));
    }

    /**
     * Receives the parsed address list; it is called only from the success callback of
     * loadAddresList.
     */
    public interface OnLoadAddresListListener {
        void onSuccess(List<AddressBean> addressBeans);
    }

    /**
     * This and the other three remaining listeners share one shape: a status code plus the raw
     * Response, left for the caller to interpret.
     */
    public interface OnModifyAddresListener {
        void onSuccess(String status, Response response);
    }

    public interface OnAddAddresListener {
        void onSuccess(String status, Response response);
    }

    public interface OnDefaultAddresListener {
        void onSuccess(String status, Response response);
    }

    public interface OnDelAddressListener {
        void onSuccess(String status, Response response);
    }

    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
