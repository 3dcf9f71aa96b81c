/*
 * Stand-in for the 360 update SDK's CheckTask (com.qihoo.appstore.common.update), written from
 * the SDK files in the app: the scheduled check; it checks again for updates and schedules the
 * next check.
 */
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;

class CheckTask implements Runnable {

    @Override
    public void run() {
        UpdateHelper.getInstance().checkNow();
        UpdateUtils.scheduleDailyCheck(UpdateUtils.dailyCheckCount);
    }
}
