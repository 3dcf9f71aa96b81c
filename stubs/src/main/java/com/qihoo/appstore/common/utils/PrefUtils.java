/*
 * Stand-in for the 360 update SDK's PrefUtils (com.qihoo.appstore.common.utils), written from the
 * SDK files in the app: the SDK's stored settings.
 */
package com.qihoo.appstore.common.utils;

import android.content.SharedPreferences;

public class PrefUtils {

    private static SharedPreferences prefs() {
        return ContextUtils.getContext().getSharedPreferences("qihoo_update_sdk", 0);
    }

    /** The stored value of the key, of the default's type; the default when none is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, false));
        }
        if (defaultValue instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, 0L));
        }
        return (T) prefs.getString(key, null);
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
