/*
 * Drives the app's Mine tab under Robolectric in two states, using MineTestBase to launch, log in
 * and wait. Logged out, the name field shows the login prompt, and each login-only row and the
 * first order-category cell start LoginActivity; the fake server never sees an order-count
 * request. Logged in as user 10001 with one order placed and set to state 2, the tab shows the
 * stored nickname and a per-state count in the grid. The order cells, the all-orders row and the
 * address row then start screens addressed by route strings, and clearing the cache shows a toast.
 */
package com.selrolor.tflower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.activity.LoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class MineTabTest extends MineTestBase {

    @Test
    public void loggedOutShowsLoginPromptAndRowsNeedingLoginOpenLogin() throws Exception {
        MainActivity main = mineTab();
        assertEquals("登录/注册", text(main, R.id.tv_main_name));
        // Each tapped row must start LoginActivity; getNextStartedActivity consumes one started
        // intent per tap, so each check sees only that row's intent.
        for (int row : new int[]{R.id.ll_user_info, R.id.ll_all_order, R.id.ll_flower_present_card, R.id.ll_address}) {
            main.findViewById(row).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        GridView grid = main.findViewById(R.id.gv_order_category);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The recorded requests prove that the logged-out tab never asked for order counts.
        assertFalse(server.requests().toString().contains("GetOrderNumber"));
    }

    @Test
    public void loggedInShowsNameOrderCountsAndOpensOrderLists() throws Exception {
        // The order is placed and moved to state 2 before login and tab launch, so the counts
        // fetched when the tab opens already include it.
        server.setOrderState(placeOrder(), 2);
        logInAs("10001");
        final MainActivity main = mineTab();
        assertEquals("花友小美", text(main, R.id.tv_main_name));
        final GridView grid = main.findViewById(R.id.gv_order_category);
        // The counts arrive after the tab is shown, so the test idles until a cell reads "0"
        // before reading the whole grid.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(grid).contains("0");
            }
        });
        // The cells alternate count and label; the one order in state 2 shows as 1 above 待收货, the
        // second label.
        assertEquals("[0, 待兑换, 1, 待收货, 0, 已完成, 0, 退换]", texts(grid).toString());
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            // Cell i opens the order list for state i + 1; for example i = 1 (待收货) gives
            // OrderState=2, the state given to the placed order.
            assertEquals("home/orderList?OrderState=" + (i + 1), next.getData().toString());
            assertEquals("com.selrolor.tflower.app.home.activity.MineOrderActivtiy", next.getComponent().getClassName());
        }
        main.findViewById(R.id.ll_all_order).performClick();
        assertEquals("home/orderList", shadowOf(main).getNextStartedActivity().getData().toString());
        main.findViewById(R.id.ll_address).performClick();
        assertEquals("home/addressList", shadowOf(main).getNextStartedActivity().getData().toString());
        main.findViewById(R.id.ll_clear_cache).performClick();
        waitToast("缓存已清理");
    }
}
