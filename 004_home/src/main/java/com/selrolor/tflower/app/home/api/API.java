/*
 * Holds the fixed server endpoints used by the home module and builds the GET URLs for goods and
 * order queries. There are two groups of endpoints: versioned goods and order paths on one host,
 * and page endpoints for addresses and order state on another. Bases for the share and express
 * pages sit with them. The helper methods join query values as given, without encoding; for
 * example, getGoodsInfo("12") yields the goods base followed by GetGoodsInfo?goodId=12.
 */
package com.selrolor.tflower.app.home.api;

public class API {

    public static final String SHARE_HOST = "http://wx.vendor.example/";

    public static final String URl_Goods = "http://203.0.113.10:8002/api/V1_0/Goodss/";
    public static final String URl_Orders = "http://203.0.113.10:8002/api/V1_0/Orders/";
    
    public static final String URl_Orders_PostOrderCreate = "http://203.0.113.10:8002/api/V1_0/Orders/PostOrderCreate";
    public static final String URl_Orders_PostOrderExchange = "http://203.0.113.10:8002/api/V1_0/Orders/PostOrderExchange";

    public static final String EXPRESS = "http://wx.vendor.example/Express/Index/";

    public static final String URL_ADDRESS_ADD = "http://api.vendor.example/API/2_1/AddressAdd.aspx";

    public static final String URL_ADDRESS_UPDATE = "http://api.vendor.example/API/2_1/AddressUpdate.aspx";

    public static final String URL_ADDRESS_DELETE = "http://api.vendor.example/API/2_1/AddressDelete.aspx";

    public static final String URL_ADDRESS_LIST = "http://api.vendor.example/API/2_1/AddressList.aspx";

    public static final String URL_ADDRESS_IS_DEFAULT = "http://api.vendor.example/API/2_1/AddressIsDefault.aspx";

    public static final String URL_OrderStateChange = "http://api.vendor.example/API/2_1/OrderStateChange.aspx";

    /**
     * Builds the list query from the goods base; the given id goes in as the goodsId value.
     */
    public static String getGoodsList(String goodsId) {
        return URl_Goods + "GetGoodsList?goodsId=" + goodsId;
    }

    public static String getGoodsInfo(String goodId) {
        return URl_Goods + "GetGoodsInfo?goodId=" + goodId;
    }

    /**
     * Keyed by user id, on the goods base path rather than the orders one.
     */
    public static String getHarvestTime(String userId) {
        return URl_Goods + "GetHarvestTime?userId=" + userId;
    }

    /**
     * All three parameters are always present. By Java string concatenation a null argument
     * becomes the text "null" in the query.
     */
    public static String getOrderList(String userId, String orderId, String orderState) {
        return URl_Orders + "GetOrderList?userId=" + userId + "&orderId=" + orderId + "&orderState=" + orderState;
    }
}
