/*
 * Static helpers for updating through the app store package: they build the upgrade query URL,
 * open the store at an update page, check its version, schedule repeated checks on the main looper
 * and report how this app was started. The launch returns an int status instead of throwing, and
 * the report swallows every error. Scheduling shares the static count and the single checkTask
 * runnable, so each call works on the same posted task.
 */
package com.qihoo.appstore.common.update;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.appstore.common.utils.ApkUtils;
import com.qihoo.appstore.common.utils.ContextUtils;
import com.qihoo.appstore.common.utils.DeviceUtils;
import com.qihoo.appstore.common.utils.LogUtils;
import com.qihoo.appstore.common.utils.PackageUtils;
import com.qihoo.appstore.common.utils.PrefUtils;
import com.qihoo.appstore.common.utils.ProcessUtils;

public class UpdateUtils {
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the number of checks per day used by scheduleDailyCheck; it stays -1 until the first
     * call sets it.
     */
    static int dailyCheckCount = -1;

    private static String getUpgradeUrl() {
        return "http://openbox.mobilem.360.cn/index/upgrade?";
    }

    /**
     * Appends the parameters in a fixed order to a base that already ends in '?'. The same
     * versionCode fills both version and apk_version. zs is 0 when the store is not installed, 1
     * when it is installed but the daemon process is not running, and 2 when both are present.
     */
    public static String buildUpgradeUrl(Context context, String packageName) {
        StringBuilder builder = new StringBuilder(getUpgradeUrl());
        builder.append("package=").append(packageName);
        int versionCode = DeviceUtils.getVersionCode(context, packageName);
        builder.append("&version=").append(versionCode);
        builder.append("&apk_version=").append(versionCode);
        builder.append("&os=").append(Build.VERSION.SDK_INT);
        builder.append("&md5=").append(ApkUtils.getApkMd5(context, packageName));
        builder.append("&m=").append(DeviceUtils.getDeviceId(context));
        builder.append("&m2=").append(DeviceUtils.getDeviceId2(context));
        builder.append("&sdk_version=").append("5.0.7");
        builder.append("&pst=").append(2001);
        builder.append("&src=update");
        if (PackageUtils.isInstalled(ContextUtils.getContext(), "com.qihoo.appstore")) {
            PackageUtils.loadPackageInfo("com.qihoo.appstore");

            PackageInfo info = PackageUtils.getPackageInfo(context, "com.qihoo.appstore");
            // If the package info can't be read, the version stays empty and "v=" is still
            // appended.
            String version = "";
            if (info != null) {
                version = info.versionName;
            }
            builder.append("&v=").append(version);
            if (!ProcessUtils.isProcessRunning("com.qihoo.daemon")) {
                builder.append("&zs=").append(1);
            } else {
                builder.append("&zs=").append(2);
            }
        } else {
            builder.append("&zs=").append(0);
        }
        if (LogUtils.isDebug()) {
        }
        return builder.toString();
    }

    //jump to appstore
    //packageName : the app you want to update
    //updateMe : passed to the appstore as auto_download
    public static int startAppStoreToUpdate(Context context, String packageName, boolean updateMe) {
        // Returns 0 after launching, -4 when the pref flag is not true, -1 for an empty package
        // name, -2 when the store is not installed and -3 for any exception, checked in that
        // order.
        int result = 0;
        try {
            // The pref defaults to false, so nothing is launched until true has been stored under
            // this key.
            if (!(Boolean) PrefUtils.get("pref_key_is_appstore_signature_correct", Boolean.valueOf(false))) {
                return -4;
            }

            if (TextUtils.isEmpty(packageName)) {
                return -1;
            }

            boolean isInstalled = PackageUtils.isInstalled(context, "com.qihoo.appstore");
            if (!isInstalled) {
                return -2;
            }

            // If the store has no launch intent, the putExtra call below throws, and the catch
            // turns that into -3.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.qihoo.appstore");
            intent.putExtra("from_out_side_start_type", 1302);
            intent.putExtra("startype", 1302);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            //appstore versions below 199801 are opened on the app info page
            if (isAppStoreOutdated(context)) {
                intent.putExtra("activityKey", "appInfo");
                intent.putExtra("search_content", packageName);
            } else {
                // Newer stores get the package name under both from_out_side and pkg_name, along
                // with auto_download taken from updateMe.
                intent.putExtra("start_activity_index", 30);
                intent.putExtra("from_out_side", packageName);
                intent.putExtra("pkg_name", packageName);
                intent.putExtra("auto_download", updateMe);
            }
            intent.putExtra("exit_directly", true);
            context.startActivity(intent);
        } catch (final Exception e) {
            if (LogUtils.isDebug()) {
                Log.e("UpdateUtils", "startAppStoreToUpdate fail", e);
            }
            result = -3;
        }
        return result;
    }

    /**
     * Counts as outdated unless the versionCode can be read and is at least 199801, so a missing
     * package is outdated too; 199800 gives true and 199801 gives false.
     */
    private static boolean isAppStoreOutdated(Context context) {
        boolean isOutdated = true;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo("com.qihoo.appstore", 0);
            int vc = info.versionCode;
            if (vc >= 199801) {
                isOutdated = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isOutdated;
    }

    /**
     * Spreads the checks evenly over 24 hours: a count of 4 gives 86400000 / 4 = 21600000 ms, or
     * six hours. A changed count removes the pending check first; the same count keeps it and
     * posts one more. A count of 0 throws ArithmeticException.
     */
    public static void scheduleDailyCheck(int dailyCheckCount) {
        if (UpdateUtils.dailyCheckCount != dailyCheckCount) {
            mainHandler.removeCallbacks(checkTask);
            UpdateUtils.dailyCheckCount = dailyCheckCount;
        }
        long interval = 24 * 3600 * 1000 / UpdateUtils.dailyCheckCount;
        mainHandler.postDelayed(checkTask, interval);
    }

    /**
     * One shared runnable, so removeCallbacks above can remove what postDelayed posted.
     */
    private static Runnable checkTask = new CheckTask();

    /**
     * Sends the start type two ways, as a service start aimed at the store package and as an
     * insert into its provider. Each has its own try, so if one fails the other still runs.
     */
    public static void reportStartType(Context context, int startType) {
        try {
            Intent i = new Intent();
            i.setAction("com.qihoo.appstore.ACTION_DAEMON_CORE_SERVICE");
            i.setPackage("com.qihoo.appstore");
            i.putExtra("startType", startType);
            i.putExtra("start_type_app_package_name", context.getPackageName());
            context.startService(i);
        } catch (Exception e) {
            if (LogUtils.isDebug()) {
                e.printStackTrace();
            }
        }
        try {
            ContentValues values = new ContentValues();
            values.put("startType", startType);
            values.put("start_type_app_package_name", context.getPackageName());
            Uri uri = Uri.parse("content://com.qihoo.appstore.account.syncprovider/startapp");
            context.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            if (LogUtils.isDebug()) {
                e.printStackTrace();
            }
        }
    }
}
