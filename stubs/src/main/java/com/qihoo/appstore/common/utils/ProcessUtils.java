/*
 * Stand-in for the 360 update SDK's ProcessUtils (com.qihoo.appstore.common.utils), written from
 * the SDK files in the app: whether a process of the given name is running.
 */
package com.qihoo.appstore.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {

    public static boolean isProcessRunning(String processName) {
        ActivityManager am = (ActivityManager) ContextUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (processName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
