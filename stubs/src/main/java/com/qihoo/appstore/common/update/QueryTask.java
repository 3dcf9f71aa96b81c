/*
 * Stand-in for the 360 update SDK's QueryTask (com.qihoo.appstore.common.update), written from
 * the SDK files in the app. It runs on the engine's query thread and asks the app store for
 * releases of the request's package newer than the installed one. This stand-in's store is
 * local (no network): it holds no releases, so every query answers that there is no update.
 * The answer goes back to the engine on the main thread.
 */
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.ContextUtils;
import com.qihoo.appstore.common.utils.DeviceUtils;
import com.qihoo.appstore.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class QueryTask implements Runnable {
    /** The releases the stand-in store offers: none. */
    private static final List<ApkUpdateInfo> STORE_RELEASES = Collections.emptyList();

    final UpdateEngine engine;
    final UpdateRequest request;
    final Boolean[] flags;

    QueryTask(UpdateEngine engine, UpdateRequest request, Boolean[] flags) {
        this.engine = engine;
        this.request = request;
        this.flags = flags;
    }

    @Override
    public void run() {
        LogUtils.log("QueryTask", "asks the local stand-in store: " + UpdateUtils.buildUpgradeUrl(ContextUtils.getContext(), request.packageName));
        int installed = DeviceUtils.getVersionCode(ContextUtils.getContext(), request.packageName);
        List<ApkUpdateInfo> results = new ArrayList<ApkUpdateInfo>();
        for (ApkUpdateInfo info : STORE_RELEASES) {
            if (info.packageName.equals(request.packageName) && info.versionCode > installed) {
                results.add(info);
            }
        }
        request.results = results;
        // the query is over
        flags[0] = true;
        engine.mainHandler.post(new QueryRunnable(this));
    }
}
