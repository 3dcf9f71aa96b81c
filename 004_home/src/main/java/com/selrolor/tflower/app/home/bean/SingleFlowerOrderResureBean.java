/*
 * Holds the data loaded before placing a flower order: the user's addresses, the send times, the
 * user's phone, the gift card count and a UserAddressJump value.
 * OrderModelImpl.loadSingleFlowerOrderResure parses its response into this bean. The two helper
 * methods turn the address list into order parameters, one per address, or into plain address ids.
 * Both return an empty list when the address list is null or empty.
 */
package com.selrolor.tflower.app.home.bean;

import com.selrolor.tflower.lib.base.constant.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单确认信息实体
 *
 */

public class SingleFlowerOrderResureBean {
    private List<AddressBean> UserAddress;
    private List<SendTimeBean> SendTime; //送花时间
    private String UserPhone;//用户电话
    private String FlowerGiftCardCount;//鲜花礼品卡数量
    /**
     * UserAddressJump is stored and returned unchanged; nothing in this class reads it.
     */
    private String UserAddressJump;

    public List<AddressBean> getUserAddress() {
        return UserAddress;
    }

    public void setUserAddress(List<AddressBean> userAddress) {
        UserAddress = userAddress;
    }

    public List<SendTimeBean> getSendTime() {
        return SendTime;
    }

    public void setSendTime(List<SendTimeBean> sendTime) {
        SendTime = sendTime;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getFlowerGiftCardCount() {
        return FlowerGiftCardCount;
    }

    public void setFlowerGiftCardCount(String flowerGiftCardCount) {
        FlowerGiftCardCount = flowerGiftCardCount;
    }

    public String getUserAddressJump() {
        return UserAddressJump;
    }

    public void setUserAddressJump(String userAddressJump) {
        UserAddressJump = userAddressJump;
    }

    /**
     * 为每个收货地址生成一条下单参数
     */
    public List<OrderAddParamBean> parseOrderAddParams(String receiveTime,String goodsId,String attributeId) {
        // Every address gives one OrderAddParamBean with the same receive time, goods id and
        // attribute id. For example, two addresses give two params that differ only in address id
        // and remark. The user id is read from Constant.userId at call time, so it must already be
        // set.
        List<OrderAddParamBean> orderAddParamBeanList = new ArrayList<>();
        if (null != UserAddress && UserAddress.size() > 0) {
            for (int i=0;i < UserAddress.size();i++) {
                AddressBean addressBean = UserAddress.get(i);
                // A null address remark becomes an empty string, so no parameter carries null
                // there.
                OrderAddParamBean param = new OrderAddParamBean(Constant.userId,
                        addressBean.getAddressId(),
                        receiveTime,
                        goodsId,
                        attributeId,
                        addressBean.getRemark() == null ? "" : addressBean.getRemark());
                orderAddParamBeanList.add(param);
            }

        }
        return orderAddParamBeanList;
    }

    public List<String> parseAddressIdList() {
        // Collects the address ids in list order; a null or empty address list gives an empty
        // list, never null.
        List<String> addressIdList = new ArrayList<>();
        if (null != UserAddress && UserAddress.size() > 0) {
            int arrayCount = UserAddress.size();
            for (int i=0;i < arrayCount;i++) {
                AddressBean addressBean = UserAddress.get(i);
                addressIdList.add(addressBean.getAddressId());
            }

        }
        return addressIdList;
    }


}
