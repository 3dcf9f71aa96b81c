/*
 * Static helpers that open the home module's screens by building explicit Intents and starting
 * them. Each helper puts its arguments into named extras, and the key strings are the only link to
 * the screen that reads them. Several overloads supply defaults and then delegate: a null address,
 * a null edited address id, order state "0", or an order converted into a payment bean. The
 * helpers that take an Activity call startActivityForResult with request code 1, so that
 * activity's onActivityResult receives the outcome.
 */
package com.selrolor.tflower.app.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selrolor.tflower.app.home.activity.AddOrEditAddressActivity;
import com.selrolor.tflower.app.home.activity.AddressListActivity;
import com.selrolor.tflower.app.home.activity.MineOrderActivtiy;
import com.selrolor.tflower.app.home.activity.OrderDetailActivity;
import com.selrolor.tflower.app.home.activity.OrderPayActivity;
import com.selrolor.tflower.app.home.activity.ProductDetailActivity;
import com.selrolor.tflower.app.home.activity.ShowWebViewActivity;
import com.selrolor.tflower.app.home.activity.SingleFlowerOrderResureActivity;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.app.home.bean.FlowerOrderAddBean;
import com.selrolor.tflower.app.home.bean.OrderTypeBean;
import com.selrolor.tflower.app.home.bean.ProductDetailBean;

import java.io.Serializable;
import java.util.List;

public class ActivityUtil {

    /**
     * 进入商品详情页
     * @param context
     * @param goodId
     */
    public static void toProductDetail(Context context, String goodId) {
        // The key "goodId" has to match the key used where the extra is read, so renaming it here
        // alone would break the lookup.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    /**
     * 添加地址界面
     * @param context
     */
    public static void toAddOrModifyAddress(Context context, boolean isOnlyLocal) {
        // Delegates with a null AddressBean, so the editor gets an "address" extra with no value.
        ActivityUtil.toAddOrModifyAddress(context, null, isOnlyLocal);
    }

    /**
     * Opens the address editor with an existing address, or null for a new one. Because the bean
     * goes into an extra, AddressBean must be a type Intent can store.
     */
    public static void toAddOrModifyAddress(Context context, AddressBean address, boolean isOnlyLocal) {
        Intent intent = new Intent();
        intent.setClass(context, AddOrEditAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("isOnlyLocal", isOnlyLocal);
        context.startActivity(intent);
    }

    /**
     * Sends isSelectAddress instead of an address and starts from a plain Context, so no result
     * comes back to the caller.
     */
    public static void toAddOrModifyAddress(Context context, boolean isOnlyLocal, boolean isSelectAddress) {
        Intent intent = new Intent();
        intent.setClass(context, AddOrEditAddressActivity.class);
        intent.putExtra("isOnlyLocal", isOnlyLocal);
        intent.putExtra("isSelectAddress", isSelectAddress);
        context.startActivity(intent);
    }


    /**
     * When the argument's static type is Activity, Java picks this overload over the Context one.
     * The screen is then started for a result with request code 1, which is the same code
     * toAddressList uses, so the caller cannot tell the two results apart by code.
     */
    public static void toAddOrModifyAddress(Activity activity, boolean isOnlyLocal, boolean isSelectAddress) {
        Intent intent = new Intent();
        intent.setClass(activity, AddOrEditAddressActivity.class);
        intent.putExtra("isOnlyLocal", isOnlyLocal);
        intent.putExtra("isSelectAddress", isSelectAddress);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 收货地址界面
     * @param context
     */
    public static void toAddressList(Context context) {
        // Opens the list with no extras, unlike the Activity overloads below.
        Intent intent = new Intent();
        intent.setClass(context, AddressListActivity.class);
        context.startActivity(intent);
    }
    /**
     * 地址列表（多个）
     * @param activity
     * @param addressIdList
     */
    public static void toAddressList(Activity activity, List<String> addressIdList){
        // Passes a null editAddressId, so only the list of ids is sent.
        toAddressList(activity,addressIdList,null);
    }
    /**
     * 地址列表（多个）（修改地址）
     * @param activity
     * @param addressIdList
     * @param editAddressId 修改后的地址id
     */
    public static void toAddressList(Activity activity, List<String> addressIdList,String editAddressId){
        // Always starts the list in selection mode with isOnlyLocal set and Type "1". The caller's
        // id list and the optional edited id go with it.
        Intent intent = new Intent();
        intent.setClass(activity, AddressListActivity.class);
        intent.putExtra("Type", "1");
        intent.putExtra("isSelectAddress", true);
        intent.putExtra("isOnlyLocal", true);
        intent.putExtra("editAddressId", editAddressId);
        // putExtra needs a Serializable, and this cast succeeds only if the runtime list
        // implements it, as ArrayList does; any other list throws ClassCastException.
        intent.putExtra("addressIdList", (Serializable)addressIdList);
        activity.startActivityForResult(intent, 1);
    }


    /**
     * 进入单品 订单确认页
     * @param context
     */
    public static void toSingleFlowerOrderResure(Context context,ProductDetailBean productDetailBean) {
        Intent intent = new Intent();
        intent.setClass(context, SingleFlowerOrderResureActivity.class);
        intent.putExtra("productDetailBean", productDetailBean);
        context.startActivity(intent);
    }

    /**
     * 支付页面
     * @param context
     * @param order
     */
    public static void toOrderPay(Context context, OrderTypeBean order){
        // A null order opens nothing at all.
        if(order != null) {
            // Copies the gift card count and the list from parseOrderPayList into a new payment
            // bean, then reuses the overload below.
            FlowerOrderAddBean flowerOrderAddBean = new FlowerOrderAddBean();
            flowerOrderAddBean.setFlowerGiftCardCount(order.getFlowerGiftCardCount());
            flowerOrderAddBean.setListOrder(order.parseOrderPayList());
            toOrderPay(context, flowerOrderAddBean);
        }
    }

    /**
     * 支付页面
     * @param flowerOrder
     * @param context
     */
    public static void toOrderPay(Context context, FlowerOrderAddBean flowerOrder){
        Intent intent = new Intent();
        intent.setClass(context, OrderPayActivity.class);
        intent.putExtra("flowerOrder", flowerOrder);
        context.startActivity(intent);
    }

    /**
     * 进入订单列表
     * @param context
     */
    public static void toOrderList(Context context) {
        // Delegates with order state "0".
        ActivityUtil.toOrderList(context, "0");
    }

    //我的我要寄的条件
    /**
     * 进入订单列表
     * @param context
     */
    public static void  toOrderList(Context context, String OrderState) {
        Intent intent = new Intent();
        intent.setClass(context, MineOrderActivtiy.class);
        // The state is sent as a String, not a number.
        intent.putExtra("OrderState",OrderState);
        context.startActivity(intent);
    }


    /**
     * 进入订单详情（可送可寄）
     * @param context
     */
    public static void  toOrderDetail(Context context, OrderTypeBean orderDetail) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("orderDetail",orderDetail);
        context.startActivity(intent);
    }


    public static void  toWebView(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, ShowWebViewActivity.class);
        // The URL travels under the key "welcome_url", whatever page it points to.
        intent.putExtra("welcome_url",url);
        context.startActivity(intent);
    }

}
