/*
 * Stand-in for the 360 update SDK's ContextUtils (com.qihoo.appstore.common.utils), written from
 * the SDK files in the app: the application context the SDK was initialised with.
 */
package com.qihoo.appstore.common.utils;

import android.content.Context;

public class ContextUtils {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
