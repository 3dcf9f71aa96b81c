/*
 * Holds one order from the order list, with receiver, payment, delivery and time details as
 * strings, plus nested lists of the order's goods and its operations. OrderModelImpl.loadOrderList
 * parses the response result into a list of these beans. The class mostly stores values. Its one
 * method, parseOrderPayList, copies some of the fields into a new OrderBean and wraps it in a list
 * with one element.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表基础实体
 *
 */

public class OrderTypeBean implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identifies the order; parseOrderPayList copies it into the OrderBean it builds.
     */
    private String OrderId;
    private String UserId;
    private String OrderSerialNumber;//订单流水号
    private String AddressComplete;//收货地址
    private String Phone;//电话
    private String Person;//收货人
    private String Type;//订单类型
    /**
     * OrderState is the value that parseOrderPayList copies; OrderStateText holds the wording for
     * it and is not copied.
     */
    private String OrderState;//订单状态
    private String OrderStateText;//订单状态文字说明
    /**
     * The amount is kept as a string, so any arithmetic needs an explicit parse first.
     */
    private String MoneyPayable;//应付金额
    private String PayMent;
    private String PayType;//支付方式
    private String ExpressName;//快递名称
    private String ExpressNumber;//快递编号
    private String OrderAddTime;//订单创建时间
    private String OrderRemark;//买家留言
    /**
     * No meaning is fixed here; the value is stored as given and copied by parseOrderPayList along
     * with the address and contact fields.
     */
    private String Remark;
    private String ReciveTime;//收货时间
    private String flowerGiftCardCount;//礼品卡花的数量
    private String ReciveTimes;//接收时间

    /**
     * Goods of this order; the field has no initializer, so it stays null until a setter fills it
     * and readers should check before iterating.
     */
    private List<FlowerOrderGoodBean> OrderGoodsList;
    /**
     * Operation records of this order; like the goods list, it is null until set.
     */
    private List<OrderOpeBean> OrderOperationList;


    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getMoneyPayable() {
        return MoneyPayable;
    }

    public void setMoneyPayable(String moneyPayable) {
        MoneyPayable = moneyPayable;
    }

    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public List<OrderOpeBean> getOrderOperationList() {
        return OrderOperationList;
    }

    public void setOrderOperationList(List<OrderOpeBean> orderOperationList) {
        OrderOperationList = orderOperationList;
    }

    public String getPayMent() {
        return PayMent;
    }

    public void setPayMent(String payMent) {
        PayMent = payMent;
    }

    public String getOrderSerialNumber() {
        return OrderSerialNumber;
    }

    public void setOrderSerialNumber(String orderSerialNumber) {
        OrderSerialNumber = orderSerialNumber;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getOrderRemark() {
        return OrderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        OrderRemark = orderRemark;
    }


    public List<FlowerOrderGoodBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    public void setOrderGoodsList(List<FlowerOrderGoodBean> orderGoodsList) {
        OrderGoodsList = orderGoodsList;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        ExpressNumber = expressNumber;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public String getOrderAddTime() {
        return OrderAddTime;
    }

    public void setOrderAddTime(String orderAddTime) {
        OrderAddTime = orderAddTime;
    }

    public String getOrderStateText() {
        return OrderStateText;
    }

    public void setOrderStateText(String orderStateText) {
        OrderStateText = orderStateText;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getReciveTime() {
        return ReciveTime;
    }

    public void setReciveTime(String reciveTime) {
        ReciveTime = reciveTime;
    }

    public String getFlowerGiftCardCount() {
        return flowerGiftCardCount;
    }

    public void setFlowerGiftCardCount(String flowerGiftCardCount) {
        this.flowerGiftCardCount = flowerGiftCardCount;
    }

    public String getReciveTimes() {
        return ReciveTimes;
    }

    public void setReciveTimes(String reciveTimes) {
        ReciveTimes = reciveTimes;
    }

    public String getAddressComplete() {
        return AddressComplete;
    }

    public void setAddressComplete(String addressComplete) {
        AddressComplete = addressComplete;
    }

    /**
     * Builds a fresh OrderBean from eight fields of this order: remark, full address, creation
     * time, id, serial number, state, receiver and phone. Amounts, payment type, express data and
     * the nested lists are not carried over, so callers that need them must read this bean
     * instead. Each call makes a new bean and a new list, and later changes to this order do not
     * reach them.
     */
    public List<OrderBean> parseOrderPayList() {
        List<OrderBean> ordePayList = new ArrayList<>();
        OrderBean orderBean = new OrderBean();
        orderBean.setRemark(getRemark());
        orderBean.setAddressComplete(getAddressComplete());
        orderBean.setOrderAddTime(getOrderAddTime());
        orderBean.setOrderId(getOrderId());
        orderBean.setOrderSerialNumber(getOrderSerialNumber());
        orderBean.setOrderState(getOrderState());
        orderBean.setPerson(getPerson());
        orderBean.setPhone(getPhone());

        // The returned list always holds exactly one element, whatever the number of goods in the
        // order.
        ordePayList.add(orderBean);

        return ordePayList;
    }
}
