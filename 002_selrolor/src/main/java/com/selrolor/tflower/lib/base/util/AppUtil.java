package com.selrolor.tflower.lib.base.util;

import android.content.Context;
import android.os.Build;

public class AppUtil {

    /**
     * The app's version name, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A description of the handset, used as the User-Agent of the HTTP client.
     */
    public static String getHandSetInfo(Context context) {
        return "TFlower/" + getAppVersion(context) + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}
