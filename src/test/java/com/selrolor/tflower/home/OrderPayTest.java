/*
 * Drives ordering and payment under Robolectric: a product detail leads to the order confirmation,
 * which gathers arrival time, receivers and remarks, and submitting it records orders on the test
 * server and starts the payment screen. confirmScreen expects logIn and addAddress to have run, so
 * the confirmation opens with the default address as its single receiver. pickSecondAddress then
 * adds a second receiver by handing the address list's result back to the confirmation by hand.
 * The payment tests reach the pay screen from the unpaid order list instead, and check both the
 * server's order state and the screen shown next.
 */
package com.selrolor.tflower.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.FlowerOrderAddBean;
import com.selrolor.tflower.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

public class OrderPayTest extends HomeTestBase {

    /** The order confirmation of goods 11, loaded with the default address. */
    private Activity confirmScreen() throws Exception {
        // Opens the detail by URI, so the test does not depend on what the home list shows; a
        // non-empty product name is the sign that the goods info has arrived.
        Activity detail = open(launch(MainActivity.class), "home/productDetail?goodId=11");
        idleUntil(() -> text(detail, R.id.tv_product_name).length() > 0);
        view(detail, R.id.tv_to_buy).performClick();
        Activity confirm = startNext(detail);
        // A receiver count of 1 means the default address has been loaded as the only receiver.
        idleUntil(() -> "1".equals(text(confirm, R.id.tv_num)));
        return confirm;
    }

    /** Opens the address list from the confirmation and picks its second row (李四). */
    private void pickSecondAddress(Activity confirm) throws Exception {
        view(confirm, R.id.tv_address_ope).performClick();
        Activity list = startNext(confirm);
        // The request is read from the confirmation's shadow, because its intent is what
        // receiveResult must be given later.
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        ListView rows = view(list, R.id.lv_usual_address);
        // Expects exactly two saved addresses; position 1 is the second row.
        idleUntil(() -> rows.getCount() == 2);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // Picking a row finishes the list at once, which is why its result code and intent can be
        // read straight after.
        assertTrue(list.isFinishing());
        // Robolectric does not deliver the list's result to the confirmation by itself, so it is
        // passed on explicitly; without this the second receiver never arrives.
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
    }

    /** Time from the wheel, a second address picked from the list, a remark; submit makes one order per address, then payment. */
    @Test
    public void confirmOrderMakesOrdersAndGoesToPayment() throws Exception {
        logIn();
        addAddress();
        Activity confirm = confirmScreen();
        // Submitting before an arrival time is chosen must be refused with that toast, before any
        // order is made.
        view(confirm, R.id.tv_resure).performClick();
        assertEquals(confirm.getString(R.string.text_select_arrival_time), lastToast());

        view(confirm, R.id.ll_select_time).performClick();
        // The wheel's confirm button lives in a popup rather than in the activity; confirming
        // without scrolling keeps the time the wheel first shows, read back from the tip for the
        // check on the second order.
        popupView(R.id.tv_resure).performClick();
        String time = text(confirm, R.id.tv_select_time_tip);
        pickSecondAddress(confirm);
        assertEquals("2", text(confirm, R.id.tv_num));
        ListView addresses = view(confirm, R.id.lv_address_list);
        // The remark goes into the first receiver row's own field, so it belongs to the first
        // order.
        EditText remark = addresses.getChildAt(0).findViewById(R.id.et_remark);
        tap(remark, remark);
        remark.requestFocus();
        remark.setText("生日快乐");

        view(confirm, R.id.tv_resure).performClick();
        idleUntil(confirm::isFinishing);
        // One order per receiver, in receiver order: index 0 is address 101 with the remark, and
        // index 1 is the picked receiver with the chosen time and state 1.
        List<JSONObject> orders = server.orders();
        assertEquals(2, orders.size());
        assertEquals("101", orders.get(0).getString("AddressId"));
        assertEquals("生日快乐", orders.get(0).getString("Remark"));
        assertEquals("李四", orders.get(1).getString("Person"));
        assertEquals(time, orders.get(1).getString("ReciveTimes"));
        assertEquals("1", orders.get(1).getString("OrderState"));
        // The payment screen receives the whole submission as a serialized bean whose order list
        // holds both orders.
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals("com.selrolor.tflower.app.home.activity.OrderPayActivity", pay.getComponent().getClassName());
        assertEquals(2, ((FlowerOrderAddBean) pay.getSerializableExtra("flowerOrder")).getListOrder().size());
    }

    /** Receiver rows: delete removes the tapped one; when the address list clears the receivers, their rows go too. */
    @Test
    public void receiverRowsFollowDeleteAndClear() throws Exception {
        logIn();
        addAddress();
        Activity confirm = confirmScreen();
        pickSecondAddress(confirm);
        ListView addresses = view(confirm, R.id.lv_address_list);
        // The operation button inside the first receiver row deletes that receiver: the count
        // falls from 2 to 1 and the row left shows the picked receiver's name and phone.
        addresses.getChildAt(0).findViewById(R.id.tv_address_ope).performClick();
        settle();
        assertEquals("1", text(confirm, R.id.tv_num));
        assertEquals(Arrays.asList("李四", "13911112222"), texts(addresses).subList(0, 2));

        // Both addresses are deleted on the server directly, so the list opened next loads empty,
        // and leaving it with back must make the confirmation drop every receiver, down to 0.
        call("/API/2_1/AddressDelete.aspx?AddressId=101", null);
        call("/API/2_1/AddressDelete.aspx?AddressId=102", null);
        view(confirm, R.id.tv_address_ope).performClick();
        Activity list = startNext(confirm);
        // Waiting for a count of 2 covers this list's own request and not just an earlier one.
        idleUntil(() -> received("AddressList.aspx").size() == 2);
        settle();
        list.onBackPressed();
        settle();
        assertEquals("0", text(confirm, R.id.tv_num));
        assertEquals(0, addresses.getCount());
    }

    private Activity payScreen() throws Exception {
        // The order list is filtered to state 1, unpaid, and the pay screen opens from the text
        // button of its row.
        Activity orders = open(launch(MainActivity.class), "home/orderList?OrderState=1");
        idleUntil(() -> withText(orders.getWindow().getDecorView(), "去兑换") != null);
        clickText(orders.getWindow().getDecorView(), "去兑换");
        return startNext(orders);
    }

    /** An unpaid order is paid with flower cards from its list row; the server uses the cards; the order list follows. */
    @Test
    public void payWithFlowerCardsThenOrderList() throws Exception {
        logIn();
        giveCards();
        // giveCards runs before the order is made, so the pay screen shows a balance of 3; paying
        // uses one card, leaving 2 on the server, and moves the order from state 1 to 2.
        String id = makeOrders(1).get(0);
        Activity pay = payScreen();
        assertEquals("剩余3张鲜花礼品券", text(pay, R.id.tv_remain_card_num));
        assertTrue(texts(pay).contains("王小美"));
        assertFalse(text(pay, R.id.tv_time_tip).isEmpty());
        view(pay, R.id.tv_pay).performClick();
        idleUntil(pay::isFinishing);
        assertEquals(pay.getString(R.string.text_balnce_pay_success), lastToast());
        assertEquals("2", server.order(id).getString("OrderState"));
        assertEquals(2, server.cardCount("10001"));
        // After paying, the order list opens with state 0 and must show the order under its new
        // status.
        Activity list = startNext(pay);
        assertEquals("0", list.getIntent().getStringExtra("OrderState"));
        idleUntil(() -> texts(list).contains("待收货"));
    }

    /** A refused card payment: the server's reason is shown, the order stays unpaid and the pay button works again. */
    @Test
    public void refusedCardPaymentIsShown() throws Exception {
        logIn();
        // Without giveCards the user has no cards, so the server refuses and its reason starts the
        // toast.
        String id = makeOrders(1).get(0);
        Activity pay = payScreen();
        view(pay, R.id.tv_pay).performClick();
        idleUntil(() -> lastToast() != null && lastToast().startsWith("鲜花礼品券不足"));
        assertFalse(pay.isFinishing());
        // The pay button must be enabled again, or the user could not retry after the refusal.
        assertTrue(view(pay, R.id.tv_pay).isEnabled());
        assertEquals("1", server.order(id).getString("OrderState"));
    }
}
