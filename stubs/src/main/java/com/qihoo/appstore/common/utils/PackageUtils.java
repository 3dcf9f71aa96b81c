/*
 * Stand-in for the 360 update SDK's PackageUtils (com.qihoo.appstore.common.utils), written from
 * the SDK files in the app: looks installed packages up in the package manager.
 */
package com.qihoo.appstore.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /** Reads the package's information with the SDK's context; null when it is not installed. */
    public static PackageInfo loadPackageInfo(String packageName) {
        return getPackageInfo(ContextUtils.getContext(), packageName);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
