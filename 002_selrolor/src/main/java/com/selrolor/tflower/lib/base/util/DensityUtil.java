/*
 * Reads screen size and converts dp to pixels from the default display's metrics, which are
 * fetched afresh through the WindowManager on each call.
 */
package com.selrolor.tflower.lib.base.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtil {

    private static DisplayMetrics getMetrics(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getScreenWidth(Activity activity) {
        return getScreenWidth(activity.getWindowManager());
    }

    public static int getScreenWidth(WindowManager windowManager) {
        return getMetrics(windowManager).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getMetrics(activity.getWindowManager()).heightPixels;
    }

    public static int dip2px(WindowManager windowManager, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * getMetrics(windowManager).density + 0.5f);
    }
}
