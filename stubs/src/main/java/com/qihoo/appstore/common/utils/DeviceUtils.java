/*
 * Stand-in for the 360 update SDK's DeviceUtils (com.qihoo.appstore.common.utils), written from
 * the SDK files in the app: the installed version of a package and two ids of the device.
 */
package com.qihoo.appstore.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public class DeviceUtils {

    /** The installed version code of the package; 0 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = PackageUtils.getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A hash of the device's build: the same on every run of one device. */
    public static String getDeviceId2(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
