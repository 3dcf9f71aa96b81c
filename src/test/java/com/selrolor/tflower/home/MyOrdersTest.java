/*
 * Tests the home bundle's order list and order detail against orders made on the server for user
 * 10001. makeOrders() creates unpaid orders and setOrderState() moves them to other states.
 * detailOfPaidOrder() pays one with flower cards so it appears under state 2. orderList() opens
 * the list by route with an OrderState filter and waits for the first GetOrderList request; row()
 * and lastCursor() then read rows and the paging cursor the list sent.
 */
package com.selrolor.tflower.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.main.MainActivity;

import org.junit.Test;

import java.util.List;

public class MyOrdersTest extends HomeTestBase {

    private Activity orderList(String state) throws Exception {
        Activity list = open(launch(MainActivity.class), "home/orderList?OrderState=" + state);
        idleUntil(() -> !received("GetOrderList").isEmpty());
        settle();
        return list;
    }

    private View row(Activity list, int position) throws Exception {
        RecyclerView rv = view(list, R.id.lv_order);
        // A RecyclerView keeps view holders only for laid-out positions, so the row is scrolled to
        // and settled before its holder is read.
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String lastCursor() {
        List<com.alibaba.fastjson.JSONObject> r = received("GetOrderList");
        // The cursor is the orderId parameter of the most recent list request.
        return param(r.get(r.size() - 1), "orderId");
    }

    /** All my orders, paged by cursor when scrolled to the end; buy again, logistics, cancel, delete and detail from the rows. */
    @Test
    public void myOrdersPageAndRowOperations() throws Exception {
        logIn();
        List<String> ids = makeOrders(7);
        // The last order made, shown in row 0, is moved to state 3.
        server.setOrderState(ids.get(6), 3);
        Activity list = orderList("0");
        RecyclerView rv = view(list, R.id.lv_order);
        assertEquals(7, rv.getAdapter().getItemCount());
        // An upward 3000-pixel drag scrolls to the end and makes the list load its next page,
        // taking it from 7 to 8 items.
        drag(rv, rv.getWidth() / 2f, rv.getHeight() / 2f, 0, -3000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 8);
        // The next page was asked for with the second order made as cursor.
        assertEquals(ids.get(1), lastCursor());

        clickText(row(list, 0), "再次购买");
        // Buy again on row 0 opens goods 11, the goods every order was made of.
        assertEquals("11", shadowOf(list).getNextStartedActivity().getData().getQueryParameter("goodId"));
        clickText(row(list, 0), "查看物流");
        // Logistics passes the express page of the order in row 0, the last one made.
        assertTrue(shadowOf(list).getNextStartedActivity().getStringExtra("welcome_url").endsWith("/Express/Index/" + ids.get(6)));
        clickText(row(list, 1), "取消订单");
        confirmDialog(list.getString(R.string.text_resure_cancel_order));
        idleUntil(() -> texts(row(list, 1)).contains("已取消"));
        assertEquals(list.getString(R.string.text_order_ope_success), lastToast());
        // Cancelling row 1, the sixth order made, sets its state to 5 on the server.
        assertEquals("5", server.order(ids.get(5)).getString("OrderState"));
        clickText(row(list, 0), "删除订单");
        confirmDialog(list.getString(R.string.text_resure_del_order));
        idleUntil(() -> server.order(ids.get(6)).getBooleanValue("Deleted"));
        // Deleting row 0 marks that order Deleted on the server, and the cancelled order moves up
        // to row 0.
        idleUntil(() -> texts(row(list, 0)).contains("已取消"));
        row(list, 0).performClick();
        assertEquals("com.selrolor.tflower.app.home.activity.OrderDetailActivity", started(list));
    }

    /** Order state filter: the URI's state picks the title and the orders the server sends. */
    @Test
    public void orderStateFilterShowsOnlyThatState() throws Exception {
        logIn();
        List<String> ids = makeOrders(3);
        server.setOrderState(ids.get(1), 2);
        // The three orders are now unpaid, in state 2 and in state 3.
        server.setOrderState(ids.get(2), 3);
        Activity list = orderList("2");
        assertEquals("待收货", text(list, TITLE));
        assertEquals("2", param(received("GetOrderList").get(0), "orderState"));
        // Filter 2 shows only the one order in that state.
        assertEquals(1, ((RecyclerView) view(list, R.id.lv_order)).getAdapter().getItemCount());
        assertTrue(texts(list).contains("待收货"));
        Activity all = orderList("0");
        assertEquals("全部订单", text(all, TITLE));
        assertEquals("0", param(received("GetOrderList").get(1), "orderState"));
        assertTrue(texts(row(all, 0)).contains("已完成"));
        // With no filter, row 0 shows 已完成 for the order in state 3, and row 2 shows 待兑换 for the
        // unpaid one.
        assertTrue(texts(row(all, 2)).contains("待兑换"));
    }

    private Activity detailOfPaidOrder(String id) throws Exception {
        giveCards();
        // The cards from giveCards pay the order, so it is the only row under filter 2.
        call("/api/V1_0/Orders/PostOrderExchange", "[" + id + "]");
        Activity list = orderList("2");
        row(list, 0).performClick();
        return startNext(list);
    }

    /** The detail shows the order and its operations; a refund request changes the order and opens the list. */
    @Test
    public void orderDetailShowsOrderAndRequestsRefund() throws Exception {
        logIn();
        String id = makeOrders(1).get(0);
        Activity detail = detailOfPaidOrder(id);
        assertEquals(server.order(id).getString("OrderSerialNumber"), text(detail, R.id.tv_order_id));
        assertEquals("王小美", text(detail, R.id.tv_contact));
        // The detail shows the serial number, the contact of address 101, the receive time the
        // server stored, and payment with one gift card.
        assertEquals(server.order(id).getString("ReciveTimes"), text(detail, R.id.tv_order_cycle));
        assertEquals("鲜花礼品券1张", text(detail, R.id.tv_pay_type));
        clickText(view(detail, R.id.ll_order_btn), "申请退款");
        confirmDialog(detail.getString(R.string.text_resure_apply_refund));
        idleUntil(() -> detail.getString(R.string.text_order_cancle_success).equals(lastToast()));
        // A confirmed refund request sets the order to state 4 and opens the order list.
        assertEquals("4", server.order(id).getString("OrderState"));
        assertEquals("com.selrolor.tflower.app.home.activity.MineOrderActivtiy", started(detail));
    }

    /** Logistics opens the web page of the order's express tracking. */
    @Test
    public void logisticsPageShowsTheOrdersExpressAddress() throws Exception {
        logIn();
        String id = makeOrders(1).get(0);
        Activity detail = detailOfPaidOrder(id);
        clickText(view(detail, R.id.ll_order_btn), "查看物流");
        Activity web = startNext(detail);
        WebView page = view(web, R.id.wab_show_webview);
        // The web screen loads the express page ending in the order id; the server lists 顺丰速运 as
        // the order's carrier.
        assertEquals("http://wx.shop.example/Express/Index/" + id, shadowOf(page).getLastLoadedUrl());
        assertEquals("顺丰速运", server.order(id).getString("ExpressName"));
    }
}
