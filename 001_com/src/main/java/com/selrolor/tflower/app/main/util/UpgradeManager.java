/*
 * Reads the installed package's version through the application context, posts it to the upgrade
 * endpoint and, when the reply passes two checks, shows a two-button prompt on the last activity
 * in BaseApplication.unDestroyActivityList. The first check is an envelope code of "1", and the
 * second is an IsUpdate of "1" inside the Result JSON. Nothing is reported back to the caller. A
 * missing package entry, a failed request, another code or an unparseable Result each end with at
 * most a printed stack trace. The request is tagged with this instance, so OkHttpUtils can cancel
 * it by that tag.
 */
package com.selrolor.tflower.app.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.main.api.API;
import com.selrolor.tflower.lib.base.app.BaseApplication;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义升级：把当前版本提交给服务器，服务器返回的最新版本更高时提示用户，确定后打开下载地址。
 * 请求：VersionCode、VersionName；返回 Result：{"IsUpdate"（"1" 有新版本）,"VersionName","UpdateContent","DownloadUrl"}
 */
public class UpgradeManager {

    public void checkUpgrade() {
        Context context = BaseApplication.getInstance();
        final PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // versionCode is sent as decimal text. versionName is joined with "", so a null name goes
        // out as the text "null".
        OkHttpUtils.post().url(API.UPGRADE_URL)
                .tag(this)
                .addParams("VersionCode", packageInfo.versionCode + "")
                .addParams("VersionName", packageInfo.versionName + "")
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        // ResultCallBack reports a failed request or an unreadable body with an
                        // empty code, so this check drops those cases as well.
                        if ("1".equals(code)) {
                            try {
                                // optString gives "" for an absent key, so a Result without
                                // IsUpdate counts as no update. A Result that is not a JSON object
                                // throws here and is only logged.
                                JSONObject jsonObject = new JSONObject(response.getResult());
                                if ("1".equals(jsonObject.optString("IsUpdate"))) {
                                    showUpgradeDialog(jsonObject.optString("VersionName"), jsonObject.optString("UpdateContent"),
                                            jsonObject.optString("DownloadUrl"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }

    /**
     * 在最上层的界面弹出升级提示，确定后用浏览器打开下载地址
     */
    private void showUpgradeDialog(String versionName, String updateContent, final String downloadUrl) {
        // With no live activity there is nothing to host the dialog, so the prompt is dropped.
        if (BaseApplication.unDestroyActivityList.isEmpty()) {
            return;
        }
        final Activity activity = BaseApplication.unDestroyActivityList.get(BaseApplication.unDestroyActivityList.size() - 1);
        DialogTool.showNormalDialog(activity, "发现新版本 " + versionName, updateContent, "以后再说", "立即更新", new DialogTool.OnBtnClickLister() {
            @Override
            public void onBtnClick(View view) {
                // The download URL is opened with ACTION_VIEW, so the app that handles the URL's
                // scheme does the download.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        });
    }
}
