/*
 * Stand-in for the 360 update SDK's UpdateChecker (com.qihoo.appstore.common.update), written
 * from the SDK files in the app: when a release is newer than the installed version, it sends
 * the user to the app store to update.
 */
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.qihoo.appstore.common.utils.ContextUtils;
import com.qihoo.appstore.common.utils.DeviceUtils;

public class UpdateChecker {

    /** True when the release is newer and the app store was opened for it. */
    public boolean handleUpdateInfo(ApkUpdateInfo info) {
        if (info == null || info.versionCode <= DeviceUtils.getVersionCode(ContextUtils.getContext(), info.packageName)) {
            return false;
        }
        return UpdateUtils.startAppStoreToUpdate(ContextUtils.getContext(), info.packageName,
                UpdateHelper.getInstance().isAutoDownload()) == 0;
    }
}
