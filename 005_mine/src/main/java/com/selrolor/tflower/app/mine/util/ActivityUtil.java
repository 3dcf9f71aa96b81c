/*
 * Static helpers that open this module's screens: each builds an explicit Intent naming the target
 * activity and calls startActivity on the given Context. Only toWebView carries data, the URL
 * placed under the extra key "welcome_url".
 */
package com.selrolor.tflower.app.mine.util;

import android.content.Context;
import android.content.Intent;

import com.selrolor.tflower.app.mine.MainActivity;
import com.selrolor.tflower.app.mine.activity.AboutTFlowerActivity;
import com.selrolor.tflower.app.mine.activity.ChangeNickNameActivity;
import com.selrolor.tflower.app.mine.activity.LoginActivity;
import com.selrolor.tflower.app.mine.activity.MakeComplaintsActivity;
import com.selrolor.tflower.app.mine.activity.MineFlowerCardActivtiy;
import com.selrolor.tflower.app.mine.activity.PersonalInfoActivity;
import com.selrolor.tflower.app.mine.activity.ShowWebViewActivity;

/**
 * 页面跳转工具类
 */
public class ActivityUtil {
    /**
     * 跳转主页面
     * @param context
     */
    public static void toStoreMain(Context context) {
        // No helper here sets FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity; Android
        // requires that flag when starting an activity from a non-Activity Context.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转关于页面
     * @param context
     */
    public static void toAboutTFlower(Context context) {
        Intent intent = new Intent(context, AboutTFlowerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转登陆页面
     * @param context
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转H5
     * @param context
     * @param url
     */
    public static void toWebView(Context context, String url) {
        // An empty Intent followed by setClass targets the activity in the same way as the
        // two-argument constructor used in the methods above.
        Intent intent = new Intent();
        intent.setClass(context, ShowWebViewActivity.class);
        // The receiving activity has to read the same key "welcome_url"; a null url is not
        // rejected here and is put as a null extra.
        intent.putExtra("welcome_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转个人信息界面
     * @param context
     */
    public static void toPersonalInfo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 修改昵称页面
     * @param context
     */
    public static void toChangeNickName(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeNickNameActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转意见反馈界面
     * @param context
     */
    public static void toMakeComplaints(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MakeComplaintsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转我的花卡
     */
    public static void toMineFlowerCard(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineFlowerCardActivtiy.class);
        context.startActivity(intent);
    }

}
