/*
 * Holds the server endpoint URLs that the mine module's models post to or fetch from, spread over
 * two hosts. It also builds the two URLs that carry a user id in the query string.
 */
package com.selrolor.tflower.app.mine.api;

/**
 * The type Api.
 */
public class API {

    public static final String URL_LoginInit="https://api.shop.example/API/2_1/LoginInit.aspx";//获取个人信息

    public static final String URL_LOGIN="https://api.shop.example/API/2_1/UserAuthorization.aspx";//登陆接口
    public static final String URL_ADDRESS_LIST="https://api.shop.example/API/2_1/AddressList.aspx";//收货地址
    public static final String URL_ADDRESS_IS_DEFAULT="https://api.shop.example/API/2_1/AddressIsDefault.aspx";//设置默认收货人接口
    public static final String URL_ADDRESS_UPDATE="https://api.shop.example/API/2_1/AddressUpdate.aspx";//编辑收货地址接口
    public static final String URL_ADDRESS_ADD="https://api.shop.example/API/2_1/AddressAdd.aspx";//新增收货地址接口
    public static final String URL_ADDRESS_DELETE="https://api.shop.example/API/2_1/AddressDelete.aspx";//删除收货地址接口
    public static final String URL_CHANGEUSERINGO="https://api.shop.example/API/2_1/UserUpdate.aspx";//修改用户信息支付绑定，绑定手机号
    public static final String URL_UserCreateForWeiXin="https://api.shop.example/API/2_1/UserCreateForWeiXin.aspx";
    public static final String URL_Tucao="https://api.shop.example/API/2_1/Tucao.aspx";//吐槽



    /**
     * The base path ends in a slash, so getCardInfo can append the action name directly.
     */
    public static final String URL_FlowerGiftCard = "https://203.0.113.10:8002/api/V1_0/FlowerGiftCard/";//礼品卡
    public static final String URL_PutCardExchange = "https://203.0.113.10:8002/api/V1_0/FlowerGiftCard/PostCardExchange";//礼品卡兑换

    /**
     * Appends the GetCardInfo action and the id as the userid query value; an id of 42 gives
     * URL_FlowerGiftCard followed by GetCardInfo?userid=42.
     */
    public static String getCardInfo(String userid){
        return URL_FlowerGiftCard+"GetCardInfo?userid=" + userid;
    }

    /**
     * Builds the order count URL the same way, with the id as the userid query value.
     */
    public static String getOrderNumber(String userid) {
        return "https://203.0.113.10:8002/api/V1_0/Orders/GetOrderNumber?userid=" + userid;
    }
}
