/*
 * Tests the home goods list, its paging and the product detail under Robolectric. rows counts the
 * adapter's data instead of laid-out children, and cursors lists, in request order, the goodsId
 * parameter of every GetGoodsList call the test server received, which is how paging is checked.
 * The detail test taps buy twice, before and after logIn, to show that buying is gated by login.
 */
package com.selrolor.tflower.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.ProductDetailBean;
import com.selrolor.tflower.app.main.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductsTest extends HomeTestBase {

    /**
     * Counts data items, including rows that have no view yet, unlike getChildCount.
     */
    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    private List<String> cursors() {
        List<String> out = new ArrayList<>();
        // Each entry is the cursor the client sent: 0 for a first page, otherwise the id to
        // continue after.
        for (com.alibaba.fastjson.JSONObject r : received("GetGoodsList")) out.add(param(r, "goodsId"));
        return out;
    }

    /** The home tab lists the goods; a tap opens the tapped one. */
    @Test
    public void homeTabListsProductsAndOpensOne() throws Exception {
        Activity main = launch(MainActivity.class);
        RecyclerView rv = view(main, R.id.rv_product);
        // The list fills asynchronously from the test server, so texts are read only once data
        // exists.
        idleUntil(() -> rows(rv) > 0);
        assertTrue(texts(rv).containsAll(Arrays.asList("红玫瑰", "11枝红玫瑰，热烈的爱", "39.00")));
        // Tapping the first row must start the detail with that goods' id, 11, as a string extra.
        tap(rv, rv.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.selrolor.tflower.app.home.activity.ProductDetailActivity", next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("goodId"));
    }

    /** Paging rule: load more continues after the last id shown until a page is empty; pull to refresh reloads page one. */
    @Test
    public void loadMoreKeepsCursorAndRefreshReloadsFirstPage() throws Exception {
        Activity main = launch(MainActivity.class);
        RecyclerView rv = view(main, R.id.rv_product);
        // The first page holds 6 rows; scrolling to the last one loads 2 more for 8, and a second
        // scroll asks once more; the cursors 0, 16, 18 show that each request continues after the
        // last id then shown.
        idleUntil(() -> rows(rv) == 6);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idleUntil(() -> rows(rv) == 8);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idleUntil(() -> cursors().size() == 3);
        // Letting pending work run first means the equality also proves that no fourth page was
        // asked for after the empty one.
        settle();
        assertEquals(Arrays.asList("0", "16", "18"), cursors());

        SwipeRefreshLayout srl = view(main, R.id.srl_refresh);
        // Robolectric does not perform the pull gesture, so the refresh listener is read by
        // reflection from the private mListener field and called directly; the test therefore
        // depends on that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // Refresh replaces the rows instead of appending: the count goes back to 6 and the fourth
        // request sends cursor 0.
        idleUntil(() -> rows(rv) == 6);
        assertEquals("0", cursors().get(3));
    }

    /** The detail by URI shows name, subtitle, price in its field, pictures; buy needs a login; customer service opens. */
    @Test
    public void productDetailShowsPriceAndBuysOnceLoggedIn() throws Exception {
        Activity main = launch(MainActivity.class);
        Activity detail = open(main, "home/productDetail?goodId=13");
        idleUntil(() -> text(detail, R.id.tv_product_name).length() > 0);
        assertEquals("郁金香", text(detail, R.id.tv_product_name));
        assertEquals("荷兰进口，十枝装", text(detail, R.id.tv_function));
        // The price must land in the price field and not in the sales field beside it.
        assertEquals("59.00", text(detail, R.id.tv_product_price));
        assertNotEquals("59.00", text(detail, R.id.tv_sell_num));
        assertEquals(1, ((ListView) view(detail, R.id.lv_product_instruction)).getAdapter().getCount());
        // The detail request carries the id taken from the URI.
        assertEquals("13", param(received("GetGoodsInfo").get(0), "goodId"));

        view(detail, R.id.ll_customer).performClick();
        assertEquals("com.selrolor.tflower.app.mine.activity.MakeComplaintsActivity", started(detail));
        // Takes the checked start off the queue, so the next assertion reads only the start that
        // follows.
        shadowOf(detail).getNextStartedActivity();
        view(detail, R.id.tv_to_buy).performClick();
        assertEquals("com.selrolor.tflower.app.mine.activity.LoginActivity", started(detail));
        shadowOf(detail).getNextStartedActivity();
        logIn();
        // Once logged in, the same button gets past the gate and passes the loaded detail bean, id
        // 13, to the single-flower confirmation.
        view(detail, R.id.tv_to_buy).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.selrolor.tflower.app.home.activity.SingleFlowerOrderResureActivity", next.getComponent().getClassName());
        assertEquals("13", ((ProductDetailBean) next.getSerializableExtra("productDetailBean")).getGoodsId());
    }
}
