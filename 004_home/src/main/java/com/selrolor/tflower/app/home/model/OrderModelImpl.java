/*
 * Runs the order requests of the home module. It issues a GET for the order list, a form POST that
 * changes an order's state, a GET for the data needed before ordering, and a JSON POST that
 * creates an order. All of them are tagged with this instance, so cancle() stops any that are
 * still running. Only the success path of ResultCallBack is forwarded. The list and pre-order
 * responses are parsed into OrderTypeBean and SingleFlowerOrderResureBean. The create call passes
 * both the raw Response and a parsed FlowerOrderAddBean.
 */
package com.selrolor.tflower.app.home.model;

import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.home.api.API;
import com.selrolor.tflower.app.home.bean.FlowerOrderAddBean;
import com.selrolor.tflower.app.home.bean.OrderTypeBean;
import com.selrolor.tflower.app.home.bean.SingleFlowerOrderResureBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.MediaType;

public class OrderModelImpl implements IOrderModel {

    @Override
    public void loadOrderList(String userId, String orderId, String orderState, final OnLoadOrderListListener onLoadOrderListListener) {
        // The query URL comes from API.getOrderList with the user id, order id and state; the
        // result is parsed into a list of OrderTypeBean.
        OkHttpUtils.get()
                .tag(this)
                .url(API.getOrderList(userId,orderId,orderState))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onLoadOrderListListener) {
                            onLoadOrderListListener.onSuccess(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<OrderTypeBean>>() {
                            }));
                        }
                    }
                }));
    }

    @Override
    public void orderOpe(String orderId, String orderState, final OnOrderOpeListener onOrderOpeListener) {
        // Posts the order id and the requested state. The listener gets the raw status and
        // Response, so it must check whether the change took effect.
        OkHttpUtils.post()
                .tag(this)
                .addParams("OrderId", orderId)
                .addParams("OrderState", orderState)
                .url("https://api.flowershop.example/API/2_1/OrderStateChange.aspx")
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onOrderOpeListener) {
                            onOrderOpeListener.onSuccess(code,response);
                        }
                    }
                }));
    }

    @Override
    public void loadSingleFlowerOrderResure(String userId, OnLoadSingleFlowerOrderResureListener onLoadSingleFlowerOrderResureListener) {
        // The URL is built by API.getHarvestTime from the user id, and the whole result is parsed
        // into one SingleFlowerOrderResureBean.
        OkHttpUtils.get()
                .tag(this)
                .url(API.getHarvestTime(userId))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onLoadSingleFlowerOrderResureListener) {
                            onLoadSingleFlowerOrderResureListener.onSuccess(JsonParseUtil.parseObject(
                                    response.getResult(),SingleFlowerOrderResureBean.class));
                        }
                    }
                }));
    }

    @Override
    public void singleFlowerOrderAdd(String body,OnLoadSingleFlowerOrderAddListener onLoadSingleFlowerOrderAddListener) {
        // The body must already be JSON; it is sent unchanged with a UTF-8 JSON media type.
        OkHttpUtils
                .postString()
                .tag(this)
                .url("https://203.0.113.1:8002/api/V1_0/Orders/PostOrderCreate")
                .content(body)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onLoadSingleFlowerOrderAddListener) {
                            // The raw Response is passed alongside the parsed FlowerOrderAddBean,
                            // so the listener has the response's own data as well as the bean.
                            onLoadSingleFlowerOrderAddListener.onSuccess(response,JsonParseUtil.parseObject(response.getResult(),FlowerOrderAddBean.class));
                        }
                    }
                }));
    }

    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }


    /**
     * Gets the parsed order list; it is called only from the success callback of loadOrderList.
     */
    public interface OnLoadOrderListListener {
        void onSuccess(List<OrderTypeBean> orderBeanList);
    }
    public interface OnLoadOrderDetailListener {

    }

    public interface OnOrderAssessmentListener{
        void onSuccess(String status,Response response);
    }

    public interface OnOrderOpeListener{
        void onSuccess(String status,Response response);
    }
    public interface OnLoadSingleFlowerOrderResureListener{
        void onSuccess(SingleFlowerOrderResureBean singleFlower);
    }
    public interface OnLoadSingleFlowerOrderAddListener{
        void onSuccess(Response response, FlowerOrderAddBean flowerOrderAdd);
    }
    public interface OnLoadCunponNumListener{
        void onSuccess(Response response);
    }
}
