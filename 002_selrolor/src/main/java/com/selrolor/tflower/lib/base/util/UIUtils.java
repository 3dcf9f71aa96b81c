/*
 * Each call reaches the application through BaseApplication.getInstance, which must already be
 * set. The toast methods run at once when called on the main thread and are posted to a
 * main-looper Handler otherwise. post and postDelayed always queue their work, even when called
 * from the main thread.
 */
package com.selrolor.tflower.lib.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.selrolor.tflower.lib.base.app.BaseApplication;

/**
 * Resources, toasts and main-thread posting through the application, so it works before any
 * activity exists and from any thread.
 */
public class UIUtils {

    private static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getContext().getResources().getDrawable(resId);
    }

    /**
     * Rounds positive values to the nearest pixel. 1.5 dp at density 3.0 gives 4.5 + 0.5 = 5.0, so
     * 5 px.
     */
    public static int dip2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Sum of the measured heights of all rows of the list's adapter.
     */
    public static int getListViewHeight(ListView listView) {
        // Returns 0 for a null or empty adapter. Dividers and list padding are not added.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new row view is made for each position, because convertView is null. measure(0, 0)
            // measures it unconstrained, so the cost grows with the row count.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        return height;
    }

    private static boolean isRunInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    private static void runInMainThread(Runnable runnable) {
        // On the main thread the toast is shown inline, before the caller's next statement runs.
        if (isRunInMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void showToastShort(final String msg) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToastLong(final String msg) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showToastShortCenter(final String msg) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
