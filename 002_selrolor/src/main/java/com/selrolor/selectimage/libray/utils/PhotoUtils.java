/*
 * Static entry points that turn a few flags into a call on ImageSelectorActivity, plus collection
 * checks that accept null. Each launcher maps isMultiple to MODE_MULTIPLE or MODE_SINGLE and
 * passes the other arguments through unchanged. The overloads differ in their defaults and in
 * which start method they reach: start for an Activity, start1 for a support Fragment, and startZm
 * for an Activity with a request code chosen by the caller.
 */
package com.selrolor.selectimage.libray.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.selrolor.selectimage.libray.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.Collection;

public class PhotoUtils {

    /**
     * Example: showTakePhoto(a, true, list, 7) becomes startZm(a, 1, MODE_SINGLE, true, true,
     * true, list, 7).
     */
    public static void showTakePhoto(Activity mContext,boolean isCrop,ArrayList<String> pictures, int REQUESTNum) {
        PhotoUtils.showTakePhoto(mContext, 1,false,true,true,isCrop,pictures,REQUESTNum);
    }
    /**
     * Uses the same fixed single-pick defaults as above, but launches from a Fragment through
     * start1 and takes no request code.
     */
    public static void showTakePhoto1(Fragment fragment, boolean isCrop, ArrayList<String> pictures) {
        PhotoUtils.showTakePhoto1(fragment, 1,false,true,true,isCrop,pictures);
    }

    public static void showTakePhoto1(Fragment fragment, int maxSelectNum, boolean isMultiple, boolean isShow, boolean isPreview,boolean isCrop,ArrayList<String> pictures) {
        int model;
        if (isMultiple) {
            model = ImageSelectorActivity.MODE_MULTIPLE;
        } else {
            model = ImageSelectorActivity.MODE_SINGLE;
        }
        ImageSelectorActivity.start1(fragment,maxSelectNum,model,isShow,isPreview,isCrop,pictures);
    }

    /**
     * Allows multiple selection up to maxSelectNum, with both boolean flags true and crop turned
     * off, and goes through start.
     */
    public static void showTakePhoto(Activity mActivity,int maxSelectNum,ArrayList<String> pictures) {
        PhotoUtils.showTakePhoto(mActivity, maxSelectNum,true,true,true,false,pictures);
    }
    public static void showTakePhoto(Activity mContext, int maxSelectNum, boolean isMultiple, boolean isShow, boolean isPreview,boolean isCrop,ArrayList<String> pictures) {
        int model;
        if (isMultiple) {
            model = ImageSelectorActivity.MODE_MULTIPLE;
        } else {
            model = ImageSelectorActivity.MODE_SINGLE;
        }
        ImageSelectorActivity.start(mContext,maxSelectNum,model,isShow,isPreview,isCrop,pictures);
    }
    public static void showTakePhoto(Activity mContext, int maxSelectNum, boolean isMultiple, boolean isShow, boolean isPreview,boolean isCrop,ArrayList<String> pictures, int REQUESTNum) {
        int model;
        if (isMultiple) {
            model = ImageSelectorActivity.MODE_MULTIPLE;
        } else {
            model = ImageSelectorActivity.MODE_SINGLE;
        }
        ImageSelectorActivity.startZm(mContext,maxSelectNum,model,isShow,isPreview,isCrop,pictures, REQUESTNum);
    }
    /**
     * 判断集合有数据
     */
    public static boolean isNotEmptyCollection(Collection collection) {
        return !isEmptyCollection(collection);
    }
    /**
     * 判断集合无数据
     */
    public static boolean isEmptyCollection(Collection collection) {
        // A null collection counts as empty, so isNotEmptyCollection(null) returns false.
        return collection == null || collection.isEmpty();
    }

}
