/*
 * Stand-in for the 360 update SDK's DownloadTask (com.qihoo.appstore.common.download.task),
 * written from the SDK files in the app: one download, its state (200 = finished) and where it
 * goes.
 */
package com.qihoo.appstore.common.download.task;

public class DownloadTask {
    /** 200 once the file is complete */
    public int status;
    public boolean autoInstall;
    /** 1 = an app package */
    public int type;
    public String downloadUrl;
    public String savePath;
    public String packageName;
}
