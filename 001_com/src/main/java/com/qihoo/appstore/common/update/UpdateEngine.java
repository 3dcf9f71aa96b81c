/*
 * Queues per-package update requests under integer ids and runs their queries on a background
 * HandlerThread that init creates. addRequest must come after init. startRequest finds a request
 * by id and posts a QueryTask to that thread, and onQueryUpdateInfo turns the callback's result
 * code into either a checker run or a finish callback. A request's callback also marks it live:
 * cancelRequest clears it, so a QueryRunnable that later checks isRequestActive skips delivery.
 * The engine also listens to downloads and installs finished auto-install tasks.
 */
package com.qihoo.appstore.common.update;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.qihoo.appstore.common.DownloadCenter;
import com.qihoo.appstore.common.download.DownloadListener;
import com.qihoo.appstore.common.download.task.DownloadTask;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.ContextUtils;
import com.qihoo.appstore.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateEngine implements DownloadListener {
    private String TAG = "UpdateEngine";

    /**
     * The shared instance is created when the class loads, but init must still be called on it
     * before addRequest.
     */
    private static UpdateEngine instance = new UpdateEngine();

    public static UpdateEngine getInstance() {
        return instance;
    }

    /**
     * Ids start at 0 and grow by one with each addRequest; a cancelled id is never handed out
     * again.
     */
    private int nextRequestId;
    UpdateChecker checker = new UpdateChecker();
    Handler mainHandler;

    HandlerThread queryThread;
    Handler queryHandler;

    /**
     * Holds requests that were added and not cancelled; only cancelRequest removes entries, so a
     * started request stays here and can be started again by id.
     */
    private List requests;

    public UpdateEngine() {
        mainHandler = new Handler(Looper.getMainLooper());
        requests = new ArrayList();
    }

    /**
     * Each call starts a new thread and replaces queryHandler, which postQuery depends on.
     */
    public void init(Context context) {
        queryThread = new HandlerThread("query-update-info");
        queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());
    }

    //queue the request for update
    public int addRequest(String packageName, UpdateCallback callback) {
        LogUtils.checkState(queryThread != null, "please call UpdateEngine.init()");

        // The first call returns 0 and the next returns 1; the request only waits here until
        // startRequest is called with its id.
        int id = nextRequestId;
        nextRequestId += 1;

        UpdateRequest request = new UpdateRequest();
        request.packageName = packageName;
        request.requestId = id;
        request.callback = callback;

        requests.add(request);
        return id;
    }

    //cancel the update request
    public void cancelRequest(int requestId) {
        UpdateRequest request = null;
        if (requests != null && requests.size() > 0) {
            Iterator iterator = requests.iterator();
            UpdateRequest tmp;
            while (iterator.hasNext()) {
                tmp = (UpdateRequest) iterator.next();
                if (tmp == null) {
                    continue;
                }
                if (tmp.requestId == requestId) {
                    request = tmp;
                    break;
                }
            }
        }
        // Clearing the callback before removing the request makes isRequestActive false, so a
        // query already posted delivers nothing; an unknown id is ignored.
        if (request != null) {
            request.callback = null;
            requests.remove(request);
        }
    }

    public void startRequest(Context context, int requestId) {
        UpdateRequest request = null;
        if (requests != null && requests.size() > 0) {
            Iterator iterator = requests.iterator();
            UpdateRequest tmp;
            while (iterator.hasNext()) {
                tmp = (UpdateRequest) iterator.next();
                if (tmp == null) {
                    continue;
                }
                if (tmp.requestId == requestId) {
                    request = tmp;
                    break;
                }
            }
        }
        // An unknown or cancelled id posts nothing.
        if (request != null) {
            postQuery(request);
        }
    }

    private void postQuery(UpdateRequest request) {
        LogUtils.assertTrue(request != null);
        if (request == null) {
            return;
        }
        // The one-element array is a shared box that the query step can set, and onQueryUpdateInfo
        // reads it through the same reference; it starts as false.
        Boolean[] flags = new Boolean[1];
        flags[0] = false;
        queryHandler.post(new QueryTask(this, request, flags));
    }

    /**
     * Any result code other than 2 passes the first entry of request.results to the checker; for
     * code 2, onUpdateFinished is called only if the shared flag was set to true.
     */
    void onQueryUpdateInfo(UpdateRequest request, Boolean[] flags) {
        LogUtils.log(TAG, request.packageName + ": onQueryUpdateInfoSucess");
        if (2 != request.callback.onQueryResult(request, flags)) {
            checker.handleUpdateInfo(request.results.get(0));
        } else {
            if (flags[0].booleanValue()) {
                request.callback.onUpdateFinished(false, 2, request, null);
            }
        }
    }

    final boolean isRequestActive(UpdateRequest request) {
        return request != null && request.callback != null;
    }


    @Override
    public void onDownloadStart(DownloadTask downloadtask) {
    }

    @Override
    public void onDownloadChange(DownloadTask downloadtask, boolean completed) {
        LogUtils.log(TAG, "onDownloadChange "+downloadtask.status+" "+downloadtask.downloadUrl+" "+downloadtask.savePath+" "+downloadtask.packageName);
        // Installs only a task with status 200, autoInstall set and type 1; every other change is
        // only logged.
        if (downloadtask != null && downloadtask.status == 200 && downloadtask.autoInstall 
                && 1 == downloadtask.type) {
            DownloadCenter.getInstance().install(ContextUtils.getContext(), downloadtask);
        }
    }

    /**
     * Sends the info straight to the checker, without going through the request queue.
     */
    public boolean checkUpdateInfo(ApkUpdateInfo info) {
        return checker.handleUpdateInfo(info);
    }
}
