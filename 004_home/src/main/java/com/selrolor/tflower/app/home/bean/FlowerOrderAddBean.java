/*
 * Serializable holder of a gift card count, kept as text, and a list of orders. parseIdsList turns
 * that list into the order ids alone.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowerOrderAddBean implements Serializable {

    private String FlowerGiftCardCount;
    private List<OrderBean> listOrder;


    public List<OrderBean> getListOrder() {
        return listOrder;
    }

    public void setListOrder(List<OrderBean> listOrder) {
        this.listOrder = listOrder;
    }

    public String getFlowerGiftCardCount() {
        return FlowerGiftCardCount;
    }

    public void setFlowerGiftCardCount(String flowerGiftCardCount) {
        FlowerGiftCardCount = flowerGiftCardCount;
    }

    /**
     * Returns an empty list, never null, when listOrder is null. Ids keep the order of listOrder,
     * and null ids are added as they are.
     */
    public List<String> parseIdsList() {
        List<String> idList = new ArrayList<>();
        if (listOrder != null) {
            for (OrderBean order : listOrder) {
                idList.add(order.getOrderId());
            }
        }
        return idList;
    }
}
