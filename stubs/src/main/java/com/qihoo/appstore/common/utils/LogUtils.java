/*
 * Stand-in for the 360 update SDK's LogUtils (com.qihoo.appstore.common.utils), written from the
 * SDK files in the app: state checks and the SDK's log.
 */
package com.qihoo.appstore.common.utils;

import android.util.Log;

public class LogUtils {

    public static boolean isDebug() {
        return Log.isLoggable("QihooUpdate", Log.DEBUG);
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            Log.w("QihooUpdate", "assertion failed", new Throwable());
        }
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
