package com.selrolor.tflower.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selrolor.tflower.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the home-bundle tests: taps, dialogs, pop-ups, and server set-up done as the other bundles' screens do it. */
abstract class HomeTestBase extends AppTestBase {

    static final int TITLE = com.selrolor.tflower.lib.base.R.id.tv_title, OPE = com.selrolor.tflower.lib.base.R.id.tv_ope,
            RESURE = com.selrolor.tflower.lib.base.R.id.tv_resure;

    /** User 10001 exchanges a gift card worth 3 flower cards (the mine bundle's card screen). */
    void giveCards() throws Exception {
        call("/api/V1_0/FlowerGiftCard/PostCardExchange", "{\"password\":\"8888000011112222\",\"usersUserId\":\"10001\"}");
    }

    /** Creates one unpaid order of goods 11 per entry for user 10001 at address 101; returns their ids. */
    List<String> makeOrders(int count) throws Exception {
        JSONObject times = JSON.parseObject(call("/api/V1_0/Goodss/GetHarvestTime?userId=10001", null).getString("Result"));
        String time = times.getJSONArray("SendTime").getJSONObject(0).getString("CallbackTime");
        JSONArray items = new JSONArray();
        for (int i = 0; i < count; i++) {
            items.add(JSON.parseObject("{\"addressId\":\"101\",\"goodsAttributeId\":\"111\",\"goodsId\":\"11\",\"userId\":\"10001\"}")
                    .fluentPut("reciveTime", time));
        }
        JSONObject r = JSON.parseObject(call("/api/V1_0/Orders/PostOrderCreate", items.toJSONString()).getString("Result"));
        List<String> ids = new ArrayList<>();
        for (Object o : r.getJSONArray("listOrder")) ids.add(((JSONObject) o).getString("OrderId"));
        return ids;
    }

    /** Adds 李四's address in 上海市徐汇区 (not the default) for user 10001, as the editor would. */
    void addAddress() throws Exception {
        String q = "UserId=10001&Phone=13911112222&AddressLonglat=x&IsDefault=0&Persion=李四&Province=上海市&City=上海市&Area=徐汇区";
        call("/API/2_1/AddressAdd.aspx?" + java.net.URLEncoder.encode(q, "UTF-8").replace("%3D", "=").replace("%26", "&"), null);
    }

    /** The value of a parameter (query or form) that the request carried. */
    static String param(JSONObject request, String key) {
        return request.getJSONObject("Params").getString(key);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity a, int id) {
        return (T) a.findViewById(id);
    }

    static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    /** A finger tap on the view, delivered to the given ancestor (for lists that read touches). */
    static void tap(View parent, View child) {
        int[] p = new int[2], c = new int[2];
        parent.getLocationInWindow(p);
        child.getLocationInWindow(c);
        float x = c[0] - p[0] + child.getWidth() / 2f, y = c[1] - p[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger drag from x, y by dx, dy, held still before it lifts (no fling). */
    static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Presses the confirm button of the dialog on screen, after checking its title. */
    static void confirmDialog(String title) {
        assertEquals(title, ((TextView) ShadowDialog.getLatestDialog().findViewById(com.selrolor.dialogtool.R.id.tv_dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(com.selrolor.dialogtool.R.id.btn_dialog_ok).performClick();
    }

    /** A view of the pop-up window on screen. */
    @SuppressWarnings("unchecked")
    static <T extends View> T popupView(int id) {
        return (T) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static String started(Activity from) {
        android.content.Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
