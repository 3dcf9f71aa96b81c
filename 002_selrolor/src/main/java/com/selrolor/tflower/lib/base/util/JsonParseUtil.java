/*
 * One overload takes a plain class. The other takes a TypeReference for generic targets such as
 * typed lists. Both print the exception, so every caller must handle a null result.
 */
package com.selrolor.tflower.lib.base.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * fastjson parsing that gives null for empty or malformed input.
 */
public class JsonParseUtil {

    public static <T> T parseObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Any exception fastjson throws, not only a syntax error, ends as null.
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseObject(String json, TypeReference<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
