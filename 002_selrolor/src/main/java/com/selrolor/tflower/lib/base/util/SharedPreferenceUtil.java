package com.selrolor.tflower.lib.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file holding ints and strings; a value is read as an int when the default is
 * one, else as a string, and written the same way by its type.
 */
public class SharedPreferenceUtil {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * A null value removes the key.
     */
    public static void save(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.commit();
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).commit();
    }
}
