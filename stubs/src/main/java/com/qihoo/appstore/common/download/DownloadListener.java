/*
 * Stand-in for the 360 update SDK's DownloadListener (com.qihoo.appstore.common.download),
 * written from the SDK files in the app: told when a download starts and when it changes.
 */
package com.qihoo.appstore.common.download;

import com.qihoo.appstore.common.download.task.DownloadTask;

public interface DownloadListener {
    void onDownloadStart(DownloadTask task);

    void onDownloadChange(DownloadTask task, boolean completed);
}
