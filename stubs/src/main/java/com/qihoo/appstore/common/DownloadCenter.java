/*
 * Stand-in for the 360 update SDK's DownloadCenter (com.qihoo.appstore.common), written from the
 * SDK files in the app: installs a downloaded package by handing its file to the system installer.
 */
package com.qihoo.appstore.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qihoo.appstore.common.download.task.DownloadTask;

import java.io.File;

public class DownloadCenter {
    private static final DownloadCenter INSTANCE = new DownloadCenter();

    public static DownloadCenter getInstance() {
        return INSTANCE;
    }

    public void install(Context context, DownloadTask task) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(task.savePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
