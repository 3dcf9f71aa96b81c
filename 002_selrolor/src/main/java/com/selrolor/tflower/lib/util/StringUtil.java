package com.selrolor.tflower.lib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class StringUtil {

    /**
     * Format of order times: "2016-09-24 11:21:35".
     */
    private static final String DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isValidePhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A verification code as getMessageCode makes it: 6 digits.
     */
    public static boolean isValideCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /**
     * A random 6-digit verification code.
     */
    public static String getMessageCode() {
        return String.format(Locale.US, "%06d", new Random().nextInt(1000000));
    }

    /**
     * A unique name for an uploaded image, e.g. "3f2a...e1.jpg".
     */
    public static String getImgName() {
        return UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /**
     * The items joined by ",", e.g. ["3", "7"] gives "3,7".
     */
    public static String getStringL(List<String> list) {
        return TextUtils.join(",", list);
    }

    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat(DATE_FORMAT_LONG, Locale.US).format(date);
    }

    /**
     * Seconds left of a window of the given minutes that starts at the order time; 0 or less when
     * it is over or the time cannot be read.
     */
    public static long getRemainTime(String orderAddTime, int minutes) {
        try {
            Date addTime = new SimpleDateFormat(DATE_FORMAT_LONG, Locale.US).parse(orderAddTime);
            return (addTime.getTime() + minutes * 60 * 1000L - System.currentTimeMillis()) / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Seconds as "mm:ss", e.g. 125 gives "02:05".
     */
    public static String secondToMinuteDateStr(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The number in the text, or 0 when it is not one.
     */
    public static int toInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
