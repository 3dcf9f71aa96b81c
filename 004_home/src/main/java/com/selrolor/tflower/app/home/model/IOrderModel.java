/*
 * Declares the order calls: change an order's state, load the data needed before ordering, load
 * the order list, and submit a new order body. Each call reports through a listener defined in
 * OrderModelImpl.
 */
package com.selrolor.tflower.app.home.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IOrderModel extends IBaseModel {
    void orderOpe(String orderId, String orderState, OrderModelImpl.OnOrderOpeListener onOrderOpeListener);
    void loadSingleFlowerOrderResure(String userId, OrderModelImpl.OnLoadSingleFlowerOrderResureListener onLoadSingleFlowerOrderResureListener);
    void loadOrderList(String userId, String orderId, String orderState, OrderModelImpl.OnLoadOrderListListener loadOrderListListener);
    void singleFlowerOrderAdd(String param, OrderModelImpl.OnLoadSingleFlowerOrderAddListener onLoadSingleFlowerOrderAddListener);
}
