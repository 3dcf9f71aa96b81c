/*
 * Builds a market details link from the running app's package name and starts whatever activity
 * handles it. When nothing handles the link, a short toast is shown instead of letting the
 * exception escape.
 */
package com.selrolor.tflower.lib.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selrolor.tflower.lib.base.util.UIUtils;

public class MarketUtils {

    /**
     * Opens this app's page in an installed app market.
     */
    public static void toMarketDetail(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The flag allows the start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToastShort("未找到应用市场");
        }
    }
}
