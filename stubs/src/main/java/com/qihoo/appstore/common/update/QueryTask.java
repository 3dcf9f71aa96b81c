/*
 * Stand-in for the 360 update SDK's QueryTask (com.qihoo.appstore.common.update), written from
 * the SDK files in the app. It runs on the engine's query thread, where the real task asks the
 * app store for releases of the request's package newer than the installed one. This stand-in
 * has no store (no network): every query answers that there is no update. The answer goes back
 * to the engine on the main thread.
 */
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;

import java.util.ArrayList;

class QueryTask implements Runnable {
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
        request.results = new ArrayList<ApkUpdateInfo>();
        // the query is over
        flags[0] = true;
        engine.mainHandler.post(new QueryRunnable(this));
    }
}
