/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), written from the app's
 * callers: records the application context the SDK is started with; the SDK's searches refuse
 * to run before it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
