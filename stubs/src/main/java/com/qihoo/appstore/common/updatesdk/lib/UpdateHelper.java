/*
 * Stand-in for the 360 update SDK's UpdateHelper (com.qihoo.appstore.common.updatesdk.lib),
 * written from the app's callers: init sets the SDK up; autoUpdate asks the app store, through
 * the UpdateEngine, whether a newer release of the package exists, at most once per interval.
 */
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;

import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.update.UpdateCallback;
import com.qihoo.appstore.common.update.UpdateEngine;
import com.qihoo.appstore.common.update.UpdateRequest;
import com.qihoo.appstore.common.utils.ContextUtils;
import com.qihoo.appstore.common.utils.LogUtils;
import com.qihoo.appstore.common.utils.PrefUtils;

public class UpdateHelper {
    private static final String TAG = "UpdateHelper";
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    private boolean initialised;
    private boolean autoDownload;
    private String packageName;

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int themeColor) {
        ContextUtils.setContext(context);
        if (!initialised) {
            UpdateEngine.getInstance().init(context);
            initialised = true;
        }
    }

    /**
     * Checks for a newer release of the package unless the last check was less than
     * intervalMillis ago; autoDownload asks the store to download the update at once.
     */
    public void autoUpdate(String packageName, boolean autoDownload, long intervalMillis) {
        LogUtils.checkState(initialised, "please call UpdateHelper.init()");
        this.packageName = packageName;
        this.autoDownload = autoDownload;
        String key = "last_check_" + packageName;
        long now = System.currentTimeMillis();
        long last = PrefUtils.get(key, Long.valueOf(0L));
        if (last <= now && now - last < intervalMillis) {
            LogUtils.log(TAG, packageName + ": checked " + (now - last) + " ms ago");
            return;
        }
        PrefUtils.put(key, now);
        checkNow();
    }

    /** Checks the last package given to autoUpdate now. */
    public void checkNow() {
        if (packageName == null) {
            return;
        }
        UpdateEngine engine = UpdateEngine.getInstance();
        int id = engine.addRequest(packageName, new UpdateCallback() {
            @Override
            public int onQueryResult(UpdateRequest request, Boolean[] flags) {
                return request.results == null || request.results.isEmpty() ? RESULT_NO_UPDATE : 0;
            }

            @Override
            public void onUpdateFinished(boolean hasUpdate, int result, UpdateRequest request, ApkUpdateInfo info) {
                LogUtils.log(TAG, request.packageName + (hasUpdate ? ": update found" : ": no update"));
            }
        });
        engine.startRequest(ContextUtils.getContext(), id);
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }
}
