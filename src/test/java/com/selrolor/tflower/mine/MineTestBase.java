package com.selrolor.tflower.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cloopen.rest.sdk.CCPRestSDK;
import com.selrolor.tflower.AppTestBase;
import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.lib.base.constant.Constant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Helpers of the mine tests: the Mine tab, a stored login, views found by text, the SMS outbox. */
abstract class MineTestBase extends AppTestBase {

    /** Leaves user id logged in as the login screen does: the id and the user's record stored. */
    void logInAs(String userId) {
        Constant.userId = userId;
        new UserShareUtils(RuntimeEnvironment.getApplication())
                .setUserBean(JSON.parseObject(server.user(userId).toJSONString(), UserBean.class));
    }

    /** Starts the app and switches to its Mine tab. */
    MainActivity mineTab() throws Exception {
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(com.selrolor.tflower.app.main.R.id.tab_mine).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                View name = main.findViewById(com.selrolor.tflower.app.mine.R.id.tv_main_name);
                return name != null && name.isShown();
            }
        });
        settle();
        return main;
    }

    /** Taps a view of the activity and starts the screen it asked for. */
    Activity tapAndOpen(Activity from, int id) {
        from.findViewById(id).performClick();
        return startNext(from);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    void waitToast(final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
        ShadowToast.reset();
    }

    void waitFinished(final Activity a) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** Lets the clock run, e.g. for a countdown. */
    static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps the view that sends a code and returns the code then sent (by "sms" or "voice") to phone. */
    String clickForCode(Activity a, int id, final String phone, final String kind) throws Exception {
        final int before = CCPRestSDK.outbox().size();
        a.findViewById(id).performClick();
        final String[] code = new String[1];
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                List<CCPRestSDK.Message> out = CCPRestSDK.outbox();
                for (int i = before; i < out.size(); i++) {
                    if (out.get(i).to.equals(phone) && out.get(i).kind.equals(kind)) code[0] = out.get(i).code;
                }
                return code[0] != null;
            }
        });
        return code[0];
    }

    /** Places an order for user 10001 at the seed address (as the home order screen does) and returns its id. */
    String placeOrder() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()) + " 09:00";
        String body = "[{\"userId\":\"10001\",\"goodsId\":\"11\",\"goodsAttributeId\":\"111\",\"addressId\":\""
                + server.addresses().get(0).getString("AddressId") + "\",\"reciveTime\":\"" + time + "\"}]";
        call("/api/V1_0/Orders/PostOrderCreate", body);
        List<com.alibaba.fastjson.JSONObject> orders = server.orders();
        return orders.get(orders.size() - 1).getString("OrderId");
    }
}
