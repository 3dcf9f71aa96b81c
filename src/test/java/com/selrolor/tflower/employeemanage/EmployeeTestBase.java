package com.selrolor.tflower.employeemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolor.selectimage.libray.view.ImageSelectorActivity;
import com.selrolor.tflower.AppTestBase;
import com.selrolor.tflower.app.employeemanage.MainActivity;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.widget.statechangeview.EditTextStateView;
import com.selrolor.wheelview.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Opens the bundle as the rest of the program does and drives its lists, pickers and dialogs. */
abstract class EmployeeTestBase extends AppTestBase {

    /** Stores the rights (1 granted, 0 withheld) and the organisation, logs in, opens employeemanage?modularId=20000. */
    MainActivity openBundle(int rights) throws Exception {
        for (String r : new String[]{"b30011", "b30012", "b30013", "b30015", "c30021", "c30022", "c30023"}) {
            SharedPreferenceUtil.save(RuntimeEnvironment.getApplication(), "share_key_" + r, rights);
        }
        SharedPreferenceUtil.save(RuntimeEnvironment.getApplication(), Constant.SYS_ORGID, "1");
        Constant.orgId = "1";
        logIn();
        MainActivity main = (MainActivity) open(Robolectric.buildActivity(Activity.class).setup().get(), "employeemanage?modularId=20000");
        rows(main, R.id.rv_staff, 3);
        return main;
    }

    /** Opens the entry screen and taps the sub-module with the given code (20001 roles, 20002 staff, 20003 commission). */
    Activity module(int code) throws Exception {
        return tapAndStart(openBundle(1), R.id.rv_staff, code - 20001);
    }

    /** Waits until the list holds n rows and returns them. */
    List<?> rows(Activity a, int listId, int n) throws Exception {
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) a.findViewById(listId)).getAdapter();
        idleUntil(() -> adapter.getData().size() == n);
        settle();
        return adapter.getData();
    }

    /** The row at the adapter position (headers count), scrolled into view. */
    View row(Activity a, int listId, int position) throws Exception {
        RecyclerView rv = a.findViewById(listId);
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of data item i, as a finger does, and starts the screen it asks for. */
    Activity tapAndStart(Activity a, int listId, int i) throws Exception {
        RecyclerView rv = a.findViewById(listId);
        View row = row(a, listId, i + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount());
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        return startNext(a);
    }

    static void type(EditTextStateView field, String text) {
        field.getEdit_input().setText(text);
    }

    /** Flips a CheckStateView's switch as a tap does. */
    static void toggle(View checkStateView) {
        checkStateView.findViewById(com.selrolor.tflower.lib.base.R.id.cbox).performClick();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** In the popup that is showing, turns each wheel (id, item, id, item...) and taps its confirm button. */
    void pick(int... wheelAndItem) throws Exception {
        settle();
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        for (int i = 0; i < wheelAndItem.length; i += 2) {
            ((WheelView) pw.getContentView().findViewById(wheelAndItem[i])).setCurrentItem(wheelAndItem[i + 1]);
        }
        pw.getContentView().findViewById(com.selrolor.tflower.lib.base.R.id.tv_resure).performClick();
    }

    /** Taps an image and answers with a new PNG file the way ImageSelectorActivity returns a pick. */
    static void pickImage(Activity a, int imageId, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffcc3333);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(imageId).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> out = new ArrayList<>(Collections.singletonList(f.getPath()));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", out));
    }

    /** Taps OK on the confirm dialog. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.selrolor.tflower.lib.base.R.id.btn_dialog_ok).performClick();
    }

    /** How many requests to the path tail carried all the given params ("key=value"). */
    int sent(String tail, String... params) {
        int n = 0;
        for (JSONObject r : received(tail)) {
            boolean all = true;
            for (String kv : params) {
                all &= kv.substring(kv.indexOf('=') + 1).equals(r.getJSONObject("Params").getString(kv.substring(0, kv.indexOf('='))));
            }
            n += all ? 1 : 0;
        }
        return n;
    }
}
