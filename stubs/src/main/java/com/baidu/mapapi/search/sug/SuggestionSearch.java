/*
 * Stand-in for the Baidu map SDK's SuggestionSearch (com.baidu.mapapi.search.sug), written from
 * the app's callers: suggests place names that contain the typed keyword, out of a small list of
 * places shipped here (places in the query's city first, then the others), and hands the answer
 * to the listener on the main thread. Needs SDKInitializer.initialize first.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    /** name, city, district, latitude, longitude */
    private static final Object[][] PLACES = {
            {"天安门广场", "北京市", "东城区", 39.903740, 116.397827},
            {"王府井步行街", "北京市", "东城区", 39.914170, 116.410280},
            {"中关村广场", "北京市", "海淀区", 39.983160, 116.315890},
            {"国贸中心", "北京市", "朝阳区", 39.909280, 116.459650},
            {"望京SOHO", "北京市", "朝阳区", 39.996440, 116.480700},
            {"人民广场", "上海市", "黄浦区", 31.232160, 121.475890},
            {"陆家嘴中心", "上海市", "浦东新区", 31.240070, 121.501620},
            {"徐家汇广场", "上海市", "徐汇区", 31.195530, 121.437580},
            {"天河城广场", "广州市", "天河区", 23.132290, 113.323290},
            {"北京路步行街", "广州市", "越秀区", 23.125170, 113.268780},
            {"深圳湾公园", "深圳市", "南山区", 22.514650, 113.951380},
            {"华强北商业街", "深圳市", "福田区", 22.545620, 114.084740},
            {"西湖文化广场", "杭州市", "下城区", 30.277450, 120.167880},
            {"武林广场", "杭州市", "下城区", 30.271880, 120.164830},
    };

    private OnGetSuggestionResultListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        if (SDKInitializer.getContext() == null) {
            throw new IllegalStateException("SDKInitializer.initialize has not been called");
        }
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.mListener = listener;
    }

    /** Starts a query; false when it cannot run (no keyword or city, or destroyed). */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (mDestroyed || option == null || option.mKeyword == null || option.mKeyword.trim().length() == 0
                || option.mCity == null) {
            return false;
        }
        String keyword = option.mKeyword.trim();
        String city = option.mCity.endsWith("市") ? option.mCity.substring(0, option.mCity.length() - 1) : option.mCity;
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<SuggestionResult.SuggestionInfo>();
        List<SuggestionResult.SuggestionInfo> elsewhere = new ArrayList<SuggestionResult.SuggestionInfo>();
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            String placeCity = (String) place[1];
            String district = (String) place[2];
            if (!name.contains(keyword) && !(district + name).contains(keyword)) {
                continue;
            }
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = name;
            info.city = placeCity;
            info.district = district;
            info.pt = new LatLng((Double) place[3], (Double) place[4]);
            (placeCity.startsWith(city) ? inCity : elsewhere).add(info);
        }
        inCity.addAll(elsewhere);
        final SuggestionResult result = new SuggestionResult(inCity.isEmpty() ? null : inCity);
        // Baidu's SDK gets suggestions from its online service after a network round trip; this
        // stub posts the answer at once, so it reaches the listener on the next turn of the main
        // looper.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
